/*
 * Sets the auth store, error provider, remote service and preference store directly on a
 * ProfilePresenter's fields. Each setter is independent, and the fields must be visible within
 * this package.
 */
package app.profile;

import app.network.service.ErrorMessageProvider;
import app.network.service.RemoteApiService;

import com.peldelia.utils.AuthStore;
import com.peldelia.utils.PreferenceStore;

public abstract class PresenterInjector {
    public static void injectAuthManager(ProfilePresenter object, AuthStore authManager) {
        object.authManager = authManager;
    }
    public static void injectHandler(ProfilePresenter object, ErrorMessageProvider handler) {
        object.handler = handler;
    }
    public static void injectService(ProfilePresenter object, RemoteApiService service) {
        object.service = service;
    }
    public static void injectStorage(ProfilePresenter object, PreferenceStore storage) {
        object.storage = storage;
    }
}
