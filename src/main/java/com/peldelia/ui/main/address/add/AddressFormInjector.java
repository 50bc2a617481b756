/*
 * Static setters that inject the auth store, error-message provider and remote API service into an
 * AddressAddPresenter. Each writes the presenter's field directly, replacing whatever value it
 * held before.
 */
package com.peldelia.ui.main.address.add;

import com.peldelia.utils.AuthStore;

import app.network.service.ErrorMessageProvider;
import app.network.service.RemoteApiService;

public abstract class AddressFormInjector {

    public static void setCallback(AddressAddPresenter presenter, AuthStore callback) {
        presenter.authManager = callback;
    }

    public static void setListener(AddressAddPresenter presenter, ErrorMessageProvider listener) {
        presenter.handler = listener;
    }

    public static void setPresenter(AddressAddPresenter presenter, RemoteApiService service) {
        presenter.service = service;
    }
}
