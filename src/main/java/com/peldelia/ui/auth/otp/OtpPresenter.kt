/*
 * Drives the one-time-code screen: sendOtp has the remote service send a code to phoneNumber and
 * starts the view's countdown, validateOtp posts the typed code and stores the returned token, and
 * loadCustomer fetches and stores the customer. phoneNumber, origin and the three services are
 * lateinit, so they must be set before any of these calls or the access throws. Every started
 * request goes into one CompositeDisposable that onStop clears, so replies that arrive after the
 * screen stops reach no callback. Results and failures reach the view only through the private
 * callbacks below.
 */
package com.peldelia.ui.auth.otp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.Token
import com.peldelia.data.remote.request.SendOtp
import com.peldelia.data.remote.request.ValidateOtp
import com.peldelia.utils.AuthStore
import rx.subscribeWithCallbacks
import views.OtpView

class OtpPresenter(view: OtpView) : BasePresenter<OtpView>(view) {

    lateinit var loyalty: RemoteApiService

    lateinit var handler: ErrorMessageProvider

    lateinit var authManager: AuthStore

    lateinit var phoneNumber: String
    /**
     * Chooses which token store onOtpValidated writes to.
     */
    lateinit var origin: OtpOrigin
    /**
     * Holds the most recently started request. Every request is also kept in disposables, and
     * onStop disposes all of them.
     */
    private var subscription: Disposable? = null
    private val disposables = CompositeDisposable()

    fun validateOtp(code: String) {
        view.showLoading()
        subscription = loyalty.validateLoginOtp(
            ValidateOtp(
                phone = phoneNumber,
                code = code
            )
        )
            .subscribeWithCallbacks(this::onOtpValidated, this::onOtpValidationError)
            ?.also { disposables.add(it) }
    }

    fun loadCustomer() {
        subscription = loyalty.getCustomer()
            .subscribeWithCallbacks(this::onCustomerLoaded, this::onCustomerError)
            ?.also { disposables.add(it) }
    }

    fun sendOtp(seconds: Int) {
        view.onOtpSendStarted()
        // The countdown starts before the request and does not wait for its result; onSendOtpError
        // only shows a message and leaves the countdown running.
        view.startCountdown(seconds)
        subscription = loyalty.sendSecureOtp(SendOtp(phoneNumber))
            .subscribeWithCallbacks(this::onSendOtpResult, this::onSendOtpError)
            ?.also { disposables.add(it) }
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
        // subscription is also inside disposables, so clear disposes it a second time, which
        // RxJava ignores; clear rather than dispose keeps the composite usable for requests
        // started after onStop.
        disposables.clear()
    }

    private fun onSendOtpResult(result: Boolean) {
        // Nothing to do once the code has been sent.
    }

    private fun onSendOtpError(it: Throwable) {
        view.showError(handler.getErrorMessage(it))
    }

    private fun onOtpValidated(token: Token) {
        view.hideLoading()

        // LOGIN and ADDRESS both save a customer token; ANONIM, the only other value, reaches else
        // and saves the anonymous token.
        when (origin) {
            OtpOrigin.LOGIN -> authManager.saveCustomerToken(token)
            OtpOrigin.ADDRESS -> authManager.saveCustomerToken(token)
            else -> authManager.saveAnonimCustomerToken(token)
        }

        view.onOtpVerified()
    }

    private fun onOtpValidationError(it: Throwable) {
        view.hideLoading()
        view.showError(handler.getErrorMessage(it))
        // The loading state is hidden first, so the error and the invalid-code state are not shown
        // under a spinner.
        view.onOtpInvalid()
    }

    private fun onCustomerLoaded(customer: Customer) {
        authManager.saveCustomer(customer)
        authManager.saveRemainTime(90)
        view.onCustomerRequestFinished()
    }

    private fun onCustomerError(it: Throwable) {
        // Success and failure both call onCustomerRequestFinished, so the view's wait ends either
        // way; on failure the error message follows.
        view.onCustomerRequestFinished()
        view.showError(handler.getErrorMessage(it))
    }

    enum class OtpOrigin {
        LOGIN, ADDRESS, ANONIM
    }
}
