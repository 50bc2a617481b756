package views

import com.peldelia.core.ContextProvider

/**
 * Code entry callbacks of OtpPresenter.
 */
interface OtpView : ContextProvider {

    fun showLoading()

    fun hideLoading()

    fun showError(message: String)

    /** A new code is on its way; resending waits for the countdown. */
    fun onOtpSendStarted()

    fun startCountdown(time: Int)

    /** The code was accepted and the token stored. */
    fun onOtpVerified()

    /** The code was rejected. */
    fun onOtpInvalid()

    /** Loads the customer again. */
    fun onRetry()

    /** The customer request ended, with or without success. */
    fun onCustomerRequestFinished() {}
}
