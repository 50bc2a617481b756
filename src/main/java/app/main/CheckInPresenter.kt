/*
 * Runs the device check-in and customer refresh for a MainView. onStart may mark login as required
 * based on the stored customer's kvkkStatusId, then asks for a push token. That token is stored in
 * PreferenceStore and sent with the Android ID and an OS code to customerDeviceCheckIn.
 * observeCheckIn calls approveKvkk and then reloads the customer, which is saved to AuthStore
 * before the view is told. Errors are turned into text by ErrorMessageProvider and shown through
 * view.showMessage.
 */
package app.main

import android.provider.Settings
import android.util.Log
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.request.CheckIn
import com.peldelia.utils.AuthStore
import com.peldelia.utils.PriceFormatter
import com.peldelia.utils.PreferenceStore
import javax.inject.Inject
import rx.RxUtils
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import app.push.FcmTokenSource
import app.push.HmsTokenSource

class CheckInPresenter(view: MainView) : BasePresenter<MainView>(view) {

    @Inject
    lateinit var service: RemoteApiService
    @Inject
    lateinit var handler: ErrorMessageProvider
    @Inject
    lateinit var storage: PreferenceStore
    @Inject
    lateinit var authManager: AuthStore

    /**
     * Every subscribe call below except the second customer fetch overwrites this one field, so
     * onStop disposes only the most recently assigned subscription and the second fetch.
     */
    private var subscription: Disposable? = null
    private var customerSubscription: Disposable? = null

    fun observeCheckIn() {
        // A successful approveKvkk result goes to refresh, and an error is shown as a message.
        subscription = RxUtils
                .subscribe(
                        service.approveKvkk(),
                        { refresh(it) },
                        { showSubscribeError(it) }
                )
    }


    /**
     * Reloads the customer, so an approval ends in onCustomerFetched.
     */
    private fun refresh(isSuccess: Boolean) {
        loadCustomer()
    }


    private fun showSubscribeError(it: Throwable) {
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun onCheckInDone(isSuccess: Boolean) {

    }

    private fun showLoadError(it: Throwable) {
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun onCustomerLoaded(it: Customer) {}

    private fun ignoreError(it: Throwable) {}


    /**
     * The customer is saved before onCustomerReady is called, so AuthStore already holds the
     * fetched customer when the view is notified.
     */
    private fun onCustomerFetched(it: Customer) {
        authManager.saveCustomer(it)
        view.onCustomerReady()
    }

    /**
     * The token is stored before check-in starts, so it stays saved even if the check-in call
     * fails.
     */
    private fun onDeviceTokenReceived(deviceToken: String) {
        storage.setDeviceToken(deviceToken)
        checkIn(deviceToken)
    }

    private fun showDeviceTokenError(it: Throwable) {
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun showCheckInError(it: Throwable) {
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun showCustomerLoadError(it: Throwable) {
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun checkIn(deviceToken: String) {

        val sDeviceID = Settings.Secure.getString(
            view.context!!.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // OS code sent with the check-in, depending on the available mobile services
        val sOSCode: String =
            if (PriceFormatter.isHuaweiServicesOnly(view.context!!)) "6f3f033e-9b95-4453-a5fa-cefc56a68e4a" else "153E1C2E-534D-4355-90AD-B148C0AD6C28"
        // Replaces the token request's disposable in subscription, so from here on onStop disposes
        // the check-in call instead.
        subscription = RxUtils
            .subscribe(
                service.customerDeviceCheckIn(
                    CheckIn(
                        sDeviceID,
                        deviceToken,
                        sOSCode
                    )
                ),
                { onCheckInDone(it) },
                { showLoadError(it) }
            )


    }

    fun loadCustomer() {
        subscription = RxUtils
                .subscribe(
                        service.getCustomer(),
                        { onCustomerFetched(it) },
                        { showCustomerLoadError(it) }
                )

        // second fetch of the customer; its result and errors are ignored
        customerSubscription = service.getCustomer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onCustomerLoaded(it) },
                { ignoreError(it) }
            )
    }

    fun requestDeviceToken() {
        // The token source is chosen by isHuaweiServicesOnly, using the same test as the OS code
        // in checkIn. Both branches send the token to onDeviceTokenReceived.
        subscription = if (!PriceFormatter.isHuaweiServicesOnly(view.context!!)) {
            RxUtils
                    .subscribe(
                            FcmTokenSource.getToken(storage),
                            { onDeviceTokenReceived(it) },
                            { showDeviceTokenError(it) }
                    )
        } else {
            RxUtils
                    .subscribe(
                            HmsTokenSource.getToken(view.context!!, storage),
                            { onDeviceTokenReceived(it) },
                            { showCheckInError(it) }
                    )
        }
    }

    override fun onStart() {
        super.onStart()
        // Only KotlinNullPointerException is caught. If it is thrown before requestDeviceToken, no
        // token is requested and the error is only logged.
        try {
            if (authManager.customer != null) {
                // This applies only to a customer who has a kvkkStatusId, has no anonymous token
                // and is not logged in anonymously.
                if (authManager.customer?.kvkkStatusId != null && authManager.anonimCustomerToken == null && authManager.isAnonimLogged == false) {


                    // A status of 1 or 2 marks login as required, and any other value leaves it
                    // unchanged. For example, status 3 passes the first test, fails the equality
                    // with 1, and makes no call.
                    if (authManager.customer!!.kvkkStatusId != 2) {

                        if (authManager.customer!!.kvkkStatusId == 1) {
                            view.setLoginRequired(true)

                        }
                    } else {
                        view.setLoginRequired(true)

                    }


                }
            }
            // This runs for every customer state, including when no customer is stored.
            requestDeviceToken()
        }catch (ex:KotlinNullPointerException){
            Log.e("Error",ex.toString())
        }


    }

    override fun onStop() {
        super.onStop()
        // Both fields are disposed because the second customer fetch keeps its own subscription
        // outside subscription.
        subscription?.dispose()
        customerSubscription?.dispose()
    }
}
