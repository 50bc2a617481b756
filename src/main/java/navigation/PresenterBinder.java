/*
 * Injects dependencies into a RewardPresenter by writing its service, handler and authManager
 * fields directly, one static setter per field. The calls are independent and may come in any
 * order. Each stores its argument, null included, with no check.
 */
package navigation;

import com.peldelia.utils.AuthStore;

import app.network.service.ErrorMessageProvider;

import app.network.service.RemoteApiService;

public abstract class PresenterBinder {
    public static void setPrimaryHandler(RewardPresenter instance, RemoteApiService field) {
        instance.service = field;
    }

    public static void setSecondaryHandler(RewardPresenter instance, ErrorMessageProvider field) {
        instance.handler = field;
    }

    public static void setUtils(RewardPresenter instance, AuthStore field) {
        instance.authManager = field;
    }
}
