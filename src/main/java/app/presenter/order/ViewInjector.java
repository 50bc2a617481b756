/*
 * Places collaborators into the fields of an OrderCompletePresenter, with one static method per
 * dependency. Each method writes the field directly, so those fields must be reachable from this
 * package. The calls are independent, so their order does not matter.
 */
package app.presenter.order;

import app.network.service.ErrorMessageProvider;
import app.network.service.RemoteApiService;

import com.peldelia.utils.AuthStore;
import com.peldelia.utils.PreferenceStore;

public abstract class ViewInjector {
    public static void injectAuthManager(final OrderCompletePresenter object, final AuthStore authManager) {
        object.authManager = authManager;
    }

    public static void injectHandler(final OrderCompletePresenter object, final ErrorMessageProvider handler) {
        object.handler = handler;
    }

    public static void injectService(final OrderCompletePresenter object, final RemoteApiService service) {
        object.service = service;
    }

    public static void injectStorage(final OrderCompletePresenter object, final PreferenceStore storage) {
        object.storage = storage;
    }
}
