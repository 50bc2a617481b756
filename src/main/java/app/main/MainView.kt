package app.main

import com.peldelia.core.ContextProvider

/**
 * Main screen callbacks of CheckInPresenter.
 */
interface MainView : ContextProvider {

    fun changeAppIcon(newIcon: String)

    fun openRegisterWithFlag(flag: Boolean)

    fun showAlertDialog(isCancel: Boolean)

    fun showMessage(message: String)

    fun setupViewPager()

    /** The stored customer has not accepted the KVKK text yet. */
    fun setLoginRequired(required: Boolean)

    /** The customer was loaded again after the KVKK approval. */
    fun onCustomerReady()
}
