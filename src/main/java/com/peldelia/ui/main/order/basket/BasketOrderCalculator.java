/*
 * Contract for recalculating a basket order from a product number and an OrderEditor action, plus
 * an optional modifier name, bundle flag, quantity, sub-product list and compound flag.
 * DefaultImpls turns an omission mask into fallbacks for those optional values before calling the
 * real method.
 */
package com.peldelia.ui.main.order.basket;

import com.peldelia.utils.OrderEditor;

import java.util.ArrayList;

public interface BasketOrderCalculator {

    void calculateOrder(
            String productNumber,
            OrderEditor.OrderAction action,
            String modifierName,
            Boolean isBundle,
            Integer quantity,
            ArrayList subProducts,
            Boolean isCompound
    );

    /** Default-argument helpers; bit n of {@code mask} marks parameter n as omitted. */
    abstract class DefaultImpls {
        public static void calculateOrder$default(BasketOrderCalculator calculator, String productNumber,
                OrderEditor.OrderAction action, String modifierName, Boolean isBundle, Integer quantity,
                ArrayList subProducts, Boolean isCompound, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: calculateOrder");
            }
            // Bits 2 to 6 each guard one optional parameter, and all fall back to null except
            // isBundle, which becomes Boolean.FALSE. For mask 0x60, subProducts and isCompound
            // become null while modifierName, isBundle and quantity are kept.
            calculator.calculateOrder(productNumber, action, (mask & 4) != 0 ? null : modifierName,
                    (mask & 8) != 0 ? Boolean.FALSE : isBundle, (mask & 0x10) != 0 ? null : quantity,
                    (mask & 0x20) != 0 ? null : subProducts, (mask & 0x40) != 0 ? null : isCompound);
        }
    }
}
