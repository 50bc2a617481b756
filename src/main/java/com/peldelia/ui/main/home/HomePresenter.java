/*
 * Presenter contract for the home screen: fetching products and addresses, and recalculating the
 * current order after an OrderEditor action. The DefaultImpls helpers let Java code call these
 * methods with Kotlin-style defaults, substituting fixed values for omitted parameters and then
 * delegating to the presenter's own method.
 */
package com.peldelia.ui.main.home;

import com.peldelia.utils.OrderEditor;

public interface HomePresenter {

    void fetchProducts(String productNumber);

    void fetchAddresses(String orderCode);

    void calculateOrder(
            String modifierNumber,
            OrderEditor.OrderAction action,
            String name,
            Boolean isBundle,
            Integer quantity,
            boolean isManual
    );

    /** Default-argument helpers; bit n of {@code mask} marks parameter n as omitted. */
    abstract class DefaultImpls {
        public static void calculateOrder$default(HomePresenter presenter, String modifierNumber,
                OrderEditor.OrderAction action, String name, Boolean isBundle, Integer quantity, boolean isManual,
                int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: calculateOrder");
            }
            // Bits 0, 1 and 5 are never examined, so modifierNumber, action and isManual pass
            // through unchanged. Omitted name and quantity become null and an omitted isBundle
            // becomes Boolean.FALSE; mask 0x18 keeps name but sends FALSE and null.
            presenter.calculateOrder(modifierNumber, action, (mask & 4) != 0 ? null : name,
                    (mask & 8) != 0 ? Boolean.FALSE : isBundle, (mask & 0x10) != 0 ? null : quantity, isManual);
        }

        public static void fetchAddresses$default(HomePresenter presenter, String orderCode, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchAddresses");
            }
            // With mask bit 0 set the argument is discarded, so fetchAddresses$default(p, "A1", 1,
            // null) calls fetchAddresses(null).
            presenter.fetchAddresses((mask & 1) != 0 ? null : orderCode);
        }

        public static void fetchProducts$default(HomePresenter presenter, String productNumber, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchProducts");
            }
            // Same rule as fetchAddresses$default: mask 1 replaces productNumber with null, and
            // mask 0 forwards it unchanged.
            presenter.fetchProducts((mask & 1) != 0 ? null : productNumber);
        }
    }
}
