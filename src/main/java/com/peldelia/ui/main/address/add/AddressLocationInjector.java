/*
 * Static setters that place the error-message provider and remote API service straight into a
 * ReverseGeocodePresenter's fields, overwriting whatever each field held before.
 */
package com.peldelia.ui.main.address.add;

import app.network.service.ErrorMessageProvider;
import app.network.service.RemoteApiService;

public abstract class AddressLocationInjector {

    public static void setListener(ReverseGeocodePresenter presenter, ErrorMessageProvider listener) {
        presenter.handler = listener;
    }

    public static void setPresenter(ReverseGeocodePresenter presenter, RemoteApiService service) {
        presenter.service = service;
    }
}
