/*
 * Contract for recalculating an order from a product screen. It has a five-argument form and a
 * seven-argument form that adds a sub-product list and a compound flag. DefaultImpls holds one
 * mask-based overload for each form, and each calls the matching interface method after replacing
 * omitted optional arguments.
 */
package com.peldelia.ui.main.order.product;

import com.peldelia.utils.OrderEditor;

import java.util.ArrayList;

public interface ProductOrderCalculator {

    void calculateOrder(
            String productNumber,
            OrderEditor.OrderAction action,
            String modifierNumber,
            Boolean isBundle,
            Integer quantity
    );

    void calculateOrder(
            String productNumber,
            OrderEditor.OrderAction action,
            String modifierNumber,
            Boolean isBundle,
            Integer quantity,
            ArrayList subProducts,
            Boolean isCompound
    );

    /** Default-argument helpers; bit n of {@code mask} marks parameter n as omitted. */
    abstract class DefaultImpls {
        public static void calculateOrder$default(ProductOrderCalculator calculator, String productNumber,
                OrderEditor.OrderAction action, String modifierNumber, Boolean isBundle, Integer quantity, int mask,
                Object handler) {
            // Both overloads throw here for a non-null handler before the calculator is touched.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: calculateOrder");
            }
            // The five-argument form reads only bits 2 to 4, so any other bits in the mask have no
            // effect here.
            calculator.calculateOrder(productNumber, action, (mask & 4) != 0 ? null : modifierNumber,
                    (mask & 8) != 0 ? Boolean.FALSE : isBundle, (mask & 0x10) != 0 ? null : quantity);
        }

        public static void calculateOrder$default(ProductOrderCalculator calculator, String productNumber,
                OrderEditor.OrderAction action, String modifierNumber, Boolean isBundle, Integer quantity,
                ArrayList subProducts, Boolean isCompound, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: calculateOrder");
            }
            // Uses the same fallbacks as the short form, plus null for subProducts (bit 5) and
            // isCompound (bit 6). Mask 0x7C keeps only productNumber and action, sends FALSE for
            // isBundle and null for the rest.
            calculator.calculateOrder(productNumber, action, (mask & 4) != 0 ? null : modifierNumber,
                    (mask & 8) != 0 ? Boolean.FALSE : isBundle, (mask & 0x10) != 0 ? null : quantity,
                    (mask & 0x20) != 0 ? null : subProducts, (mask & 0x40) != 0 ? null : isCompound);
        }
    }
}
