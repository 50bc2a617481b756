/*
 * Screen contract for the address location step: it either displays a reverse-geocoding result or
 * shows an error message.
 */
package com.peldelia.ui.main.address.add;

import com.peldelia.core.ContextProvider;
import com.peldelia.data.remote.ReverseGeocodingResponse;

public interface AddressLocationView extends ContextProvider {

    void showReverseGeocode(ReverseGeocodingResponse response);

    void showError(String message);
}
