package com.peldelia.ui.main.address.add;

import com.peldelia.utils.AuthStore;

import app.network.service.a_2;
import app.network.service.c_2;

/**
 * Assigns presenter fields directly with no checks. Calling a setter again replaces the earlier
 * value.
 */
public abstract class AddressFormInjector {

    public static void setCallback(AddressAddPresenter presenter, AuthStore callback) {
        presenter.authManager = callback;
    }

    public static void setListener(AddressAddPresenter presenter, a_2 listener) {
        presenter.handler = listener;
    }

    public static void setPresenter(AddressAddPresenter presenter, c_2 service) {
        presenter.service = service;
    }
}
