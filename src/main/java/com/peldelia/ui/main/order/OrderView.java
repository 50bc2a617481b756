/*
 * View contract for the order screens: sized loading indicators, prepaid order agreements, order
 * details, a delivery map built from order list items and coordinates, messages, payment-based
 * order status and an empty state. The overloads loading(boolean) and showMessage() fill missing
 * arguments directly, while DefaultImpls serves callers that pass an omission mask.
 */
package com.peldelia.ui.main.order;

import java.util.List;

import com.peldelia.core.ContextProvider;
import com.peldelia.data.remote.PrepaidOrderAgreement;
import types.PaymentType;
import types.LoadingType;

public interface OrderView extends ContextProvider {
    void showError(String message);

    void loading(boolean isLoading, LoadingType loadingType);

    /**
     * Delegates to the two-argument loading with LoadingType.BIG, the same fallback
     * loading$default uses. An implementation therefore only overrides the two-argument form to
     * handle both.
     */
    default void loading(boolean isLoading) {
        loading(isLoading, LoadingType.BIG);
    }

    void showOrders(List<PrepaidOrderAgreement> orders);

    void showOrderDetails(String contract, String productNumber);

    void showDeliveryMap(
            List<OrderItemAdapter.OrderListItem> productRecords,
            double latitude,
            double longitude,
            String row
    );

    void showMessage(String text);

    /**
     * Passes an empty string rather than null, unlike showError$default, which passes null for an
     * omitted message.
     */
    default void showMessage() {
        showMessage("");
    }

    void showOrderStatus(PaymentType paymentType);

    void showEmptyOrders();

    /** Default-argument helpers; bit n of {@code mask} marks parameter n as omitted. */
    abstract class DefaultImpls {
        public static void loading$default(OrderView view, boolean isLoading, LoadingType loadingType, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loading");
            }
            // When bit 1 is set, loadingType falls back to LoadingType.BIG.
            view.loading(isLoading, (mask & 2) != 0 ? LoadingType.BIG : loadingType);
        }

        public static void showError$default(OrderView view, String message, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
            }
            // Mask bit 0 drops the message and passes null, so showError implementations receive
            // null when called this way.
            view.showError((mask & 1) != 0 ? null : message);
        }
    }
}
