package app.startup

import com.peldelia.core.ContextProvider

/**
 * Splash callbacks of StartupPresenter.
 */
interface StartupView : ContextProvider {

    fun showError(message: String)

    /**
     * The backend reported maintenance (status 500) with this message.
     */
    fun showServiceMessage(message: String)

    /**
     * True once a valid customer is loaded, false when the user must log in or continue as guest.
     */
    fun setAuthState(isLoggedIn: Boolean)

    fun showUpdateRequired()

    fun openMain()
}
