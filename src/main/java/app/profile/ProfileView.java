/*
 * Lists what a profile screen offers: titles, toasts, logout, clearing data, showing a customer
 * profile, edit mode and loading state, plus a context.
 */
package app.profile;

import com.peldelia.core.ContextProvider;
import com.peldelia.data.remote.CustomerProfile;

public interface ProfileView extends ContextProvider {
    void setTitle(String title);
    void setSubtitle(String subtitle);
    void showToast(String message);
    void logout();
    void clearData();


    void showProfile(CustomerProfile profile);

    void setEditable(boolean editable);

    void setLoading(boolean loading);

    void hideLoading();
}
