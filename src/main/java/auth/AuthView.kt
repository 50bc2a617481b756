package auth

import com.peldelia.core.ContextProvider

/**
 * Shared by the login and the anonymous login screens. The presenter calls the first two from
 * both flows; the others belong to one flow each, so a screen of the other flow never gets them.
 */
interface AuthView : ContextProvider {

    fun showLoading(isLoading: Boolean)

    fun showMessage(message: String?)

    /** Login: the number has no account. */
    fun showNotRegisteredDialog() {}

    /** Login: the number has an account, the code can be sent. */
    fun openOtpScreen() {}

    /** Anonymous login: the number has no account, continue with an address. */
    fun navigateToAddAddress() {}

    /** Anonymous login: the number already has an account, offer to log in. */
    fun showConfirmDialog() {}
}
