/*
 * Contract for recalculating an order from a bundle screen. It works either from a product number,
 * an OrderEditor action and an optional modifier, bundle flag and quantity, or from a ready
 * CalculateOrder request. DefaultImpls supplies Kotlin-style defaults for the first form only.
 */
package com.peldelia.ui.main.order.Bundle;

import com.peldelia.data.remote.request.CalculateOrder;
import com.peldelia.utils.OrderEditor;

public interface BundleOrderCalculator {

    void calculateOrder(
            String productNumber,
            OrderEditor.OrderAction action,
            String modifierName,
            Boolean isBundle,
            Integer quantity
    );

    void calculate(CalculateOrder calculate);

    /** Default-argument helpers; bit n of {@code mask} marks parameter n as omitted. */
    abstract class DefaultImpls {
        public static void calculateOrder$default(BundleOrderCalculator calculator, String productNumber,
                OrderEditor.OrderAction action, String modifierName, Boolean isBundle, Integer quantity, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: calculateOrder");
            }
            // Only bits 2 to 4 are read. Mask 0x1C with any arguments calls
            // calculateOrder(productNumber, action, null, FALSE, null).
            calculator.calculateOrder(productNumber, action, (mask & 4) != 0 ? null : modifierName,
                    (mask & 8) != 0 ? Boolean.FALSE : isBundle, (mask & 0x10) != 0 ? null : quantity);
        }
    }
}
