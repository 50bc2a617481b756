/*
 * View contract for the address list: loading toggles, a list of adapter AddressItem rows, or an
 * error message.
 */
package com.peldelia.ui.main.address.list;

import java.util.ArrayList;

public interface AddressListView extends com.peldelia.core.ContextProvider {

    void showLoading();

    void hideLoading();

    void showAddresses(ArrayList<AddressListAdapter.AddressItem> addresses);

    void showError(String errorMessage);
}
