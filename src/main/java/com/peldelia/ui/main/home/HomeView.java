/*
 * View contract for the home screen. A presenter uses it to push home data (scheduled events,
 * special days, active-day and night-store flags, push token, area code), product lists, banners,
 * a calculated order, an order record, a count, and customer details or errors. Several list
 * parameters are raw types, so their element types are unchecked at compile time.
 */
package com.peldelia.ui.main.home;

import com.peldelia.core.ContextProvider;
import com.peldelia.data.remote.CalculatedOrder;
import com.peldelia.data.remote.Customer;
import com.peldelia.data.remote.OrderRecord;

import java.util.ArrayList;
import java.util.List;

public interface HomeView extends ContextProvider {

    void showMessage(String message);
    void showHome(
            ArrayList scheduledEvents,
            List specialDays,
            boolean isActiveDay,
            String pushToken,
            boolean isNightStore,
            String areaCode
    );

    void showProducts(ArrayList products);
    void showLoading();
    void hideLoading();
    void showCalculatedOrder(CalculatedOrder calculatedOrder);
    void showOrder(OrderRecord order);
    void showCount(int index);
    void showBanners(List banners);
    void showCustomerError(String errorMessage);

    void showCustomerInfo(String fullName, String address, String mobilePhone);

    void showEmptyState();

    void showCustomer(Customer customer);
}
