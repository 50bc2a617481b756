package com.peldelia.ui.main.address.add;

import app.network.service.a_2;
import app.network.service.c_2;

/**
 * Writes collaborators straight into presenter fields. A later call overwrites an earlier one.
 */
public abstract class AddressLocationInjector {

    public static void setListener(ReverseGeocodePresenter presenter, a_2 listener) {
        presenter.errorHandler = listener;
    }

    public static void setPresenter(ReverseGeocodePresenter presenter, c_2 service) {
        presenter.service = service;
    }
}
