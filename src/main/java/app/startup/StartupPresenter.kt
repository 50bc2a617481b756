/*
 * Runs the app's start-up sequence and reports the outcome to a StartupView. onStart checks the
 * service status, and a 200 status starts the agreement, token and parameter fetches; if a
 * customer token is stored, that token is also refreshed. The version check is reached either
 * through the token refresh or, when no customer token exists, through the client-token fetch. Its
 * result leads to an update prompt, a customer fetch, or a signed-out state. Push registration is
 * a separate path: a Firebase or Huawei device token is stored and sent in a check-in.
 */
package app.startup

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Log
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import app.push.FcmTokenSource
import app.push.HmsTokenSource
import rx.subscribeWithCallbacks
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Agreement
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.Token
import com.peldelia.data.remote.request.CheckIn
import com.peldelia.data.remote.request.CheckVersion
import com.peldelia.data.remote.request.RefreshTokenRequest
import com.peldelia.data.remote.request.ServiceStatusModel
import com.peldelia.utils.AuthStore
import com.peldelia.utils.PreferenceStore
import com.peldelia.utils.PriceFormatter
import deposit.AppConfig
import javax.inject.Inject
import referrer.SendReferrerRequest

class StartupPresenter(view: StartupView) : BasePresenter<StartupView>(view) {
    @Inject
    lateinit var handler: ErrorMessageProvider

    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var storage: PreferenceStore

    @Inject
    lateinit var authManager: AuthStore

    /**
     * Holds only the most recently started tracked request; each assignment replaces the previous
     * handle, and onStop disposes just this one.
     */
    private var subscription: Disposable? = null
    /**
     * Collects the service-status and client-token requests; onStop clears it, which disposes them
     * and leaves it usable for later additions.
     */
    private val requests = CompositeDisposable()
    /**
     * Set through setDeviceHuawei and read only through isHuaweiDevice when checkIn picks the app
     * id.
     */
    private var isDeviceHuawei = false

    private fun onFirebaseTokenReceived(deviceToken: String) {
        storage.setDeviceToken(deviceToken)
        checkIn(deviceToken)
    }

    private fun onFirebaseTokenError(error: Throwable) {
        view.showError(handler.getErrorMessage(error))
    }

    private fun onHuaweiTokenReceived(deviceToken: String) {
        storage.setDeviceToken(deviceToken)
        checkIn(deviceToken)
    }

    private fun onHuaweiTokenError(error: Throwable) {
        view.showError(handler.getErrorMessage(error))
    }

    override fun onStart() {
        super.onStart()
        checkServiceStatus()
        // Runs right after the status request is subscribed and resets the stored spend amount on
        // every start.
        storage.setSpendPointAmount("0.0")
        return
    }

    private fun onServiceStatusReceived(model: ServiceStatusModel) {
        // Only 200 and 500 are acted on; any other status leaves the view unchanged.
        if (model.status == 200) {
            fetchTerms()
            fetchPrivacy()
            fetchAgreements()
            fetchToken()
            fetchParameters()
            // With a stored customer token, the version check follows onTokenRefreshed; without
            // one, onTokenFetched starts it.
            val token = authManager.customerToken
            if (token != null) {
                val accessToken = token.token
                refreshToken(accessToken)
                return
            }
            return
        } else if (model.status == 500) {
            view.showServiceMessage(model.messages)
            return
        }
        return
    }

    private fun onServiceStatusError(error: Throwable) {
        view.showError(handler.getErrorMessage(error))
    }

    private fun onAgreementsFetched(agreement: Agreement) {
        storage.setAgreement(agreement)
    }

    /**
     * Agreement failures are not reported to the view, and nothing is stored for them.
     */
    private fun ignoreAgreementsError(error: Throwable) {
        return
    }

    private fun onCustomerFetched(customer: Customer) {
        authManager.saveCustomer(customer)
        view.setAuthState(true)
    }

    private fun onCustomerError(error: Throwable) {
        view.showError(handler.getErrorMessage(error))
    }

    private fun onTokenRefreshed(token: Token) {
        authManager.saveCustomerToken(token)
        checkAppVersion()
        return
    }

    private fun onRefreshTokenError(error: Throwable) {
        view.showError(handler.getErrorMessage(error))
    }

    private fun onVersionChecked(success: Boolean) {
        if (success) {
            // A valid customer token leads to fetchCustomer, which sets the signed-in state only
            // after the customer is saved.
            if (authManager.hasValidCustomerToken()) {
                fetchCustomer()
            } else {
                view.setAuthState(false)
            }
        } else {
            view.showUpdateRequired()
        }
        return
    }

    private fun onVersionCheckError(error: Throwable) {
        view.showError(handler.getErrorMessage(error))
    }

    /**
     * The success flag is not read; the next step depends only on whether a valid customer token
     * is held.
     */
    private fun onCheckInSuccess(success: Boolean) {
        if (authManager.hasValidCustomerToken()) {
            view.openMain()
            return
        } else {
            fetchCustomer()
            return
        }
    }

    private fun onCheckInError(error: Throwable) {
        view.showError(handler.getErrorMessage(error))
    }

    /**
     * view.context must be non-null here, or the !! throws.
     */
    private fun checkIn(deviceToken: String) {
        val ctx = view.context!!
        // The device id sent is this device's Settings.Secure android id.
        val deviceId = Settings.Secure.getString(ctx.contentResolver, "android_id")
        // The app id sent depends on whether the device uses Huawei services.
        val appId = if (isHuaweiDevice()) {
            "YOUR_HUAWEI_APP_ID"
        } else {
            "YOUR_APP_ID"
        }
        subscription = service.customerDeviceCheckIn(
            CheckIn(
                deviceId = deviceId,
                deviceToken = deviceToken,
                deviceTypeId = appId
            )
        ).subscribeWithCallbacks({ onCheckInSuccess(it) }, { onCheckInError(it) })
        return
    }

    /**
     * The system token is always saved; the version check starts here only when no customer token
     * is stored, because refreshToken covers the other case.
     */
    private fun onTokenFetched(token: Token) {
        authManager.saveSystemToken(token)
        val customer = authManager.customerToken
        if (customer == null) {
            checkAppVersion()
            return
        }
        return
    }

    private fun onTokenError(error: Throwable) {
        view.showError(handler.getErrorMessage(error))
    }

    private fun ignorePrivacyError(error: Throwable) {
        return
    }

    private fun onPrivacyLoaded(agreement: Agreement) {
        storage.setEtk(agreement)
    }

    private fun ignoreTermsError(error: Throwable) {
        return
    }

    private fun onTermsLoaded(agreement: Agreement) {
        storage.setKvkk(agreement)
    }

    /**
     * The returned handle is not kept, so onStop does not cancel this request, and a failure is
     * only logged.
     */
    fun sendReferrer(referrer: String) {
        service.sendReferrer(
            SendReferrerRequest(
                referrer = referrer
            )
        ).subscribeWithCallbacks({}, {
            logReferrerError(it)
        })
        return
    }

    fun setDeviceHuawei(deviceHuawei: Boolean) {
        isDeviceHuawei = deviceHuawei
    }

    /**
     * Sends the version code from getAppVersionCode; a true result continues start-up and false
     * asks the user to update.
     */
    fun checkAppVersion() {
        subscription = service.checkVersion(
            CheckVersion(
                version = getAppVersionCode(),
            )
        ).subscribeWithCallbacks({ v: Boolean -> onVersionChecked(v) }) { error: Throwable ->
            onVersionCheckError(error)
        }
        return
    }

    /**
     * fetchAgreements, fetchPrivacy, fetchTerms and fetchParameters each keep no handle and ignore
     * errors, so they only update PreferenceStore when they succeed.
     */
    fun fetchAgreements() {
        service.getAgreement().subscribeWithCallbacks(
            { onAgreementsFetched(it) },
            { ignoreAgreementsError(it) },
        )
        return
    }

    fun fetchCustomer() {
        subscription =
            service.getCustomer().subscribeWithCallbacks({ onCustomerFetched(it) }) { onCustomerError(it) }
        return
    }

    fun fetchPrivacy() {
        service.getEtkAgreement().subscribeWithCallbacks(
            { onPrivacyLoaded(it) },
            { ignorePrivacyError(it) },
        )
        return
    }

    fun fetchTerms() {
        service.getKvkkAgreement().subscribeWithCallbacks(
            { onTermsLoaded(it) },
            { ignoreTermsError(it) },
        )
        return
    }

    /**
     * Tracked in requests rather than subscription, so a later assignment to subscription cannot
     * displace it.
     */
    fun fetchToken() {
        requests.add(
            service.getClientToken().subscribeWithCallbacks(
                { onTokenFetched(it) },
                { onTokenError(it) },
            ))
        return
    }

    fun fetchParameters() {
        service.getParameters().subscribeWithCallbacks(
            { saveParameters(it) },
            { ignoreParametersError(it) },
        )
        return
    }

    fun registerDeviceForPush() {
        val context = view.context!!
        // The token source follows PriceFormatter.isHuaweiServicesOnly, not the flag set by
        // setDeviceHuawei; both branches store the token and then call checkIn.
        val isDeviceHms = PriceFormatter.isHuaweiServicesOnly(context)
        if (!isDeviceHms) {
            subscription =
                FcmTokenSource.getToken(storage).subscribeWithCallbacks({ onFirebaseTokenReceived(it) }) { error: Throwable ->
                    onFirebaseTokenError(error)
                }
            return
        } else {
            subscription =
                HmsTokenSource.getToken(view.context!!, storage).subscribeWithCallbacks({ onHuaweiTokenReceived(it) }) { error: Throwable ->
                    onHuaweiTokenError(error)
                }
            return
        }
    }

    fun isHuaweiDevice(): Boolean {
        return isDeviceHuawei
    }

    fun checkServiceStatus() {
        // Stored in requests, so onStop cancels it.
        val obs = service.getServiceStatus()
        requests.add(obs.subscribeWithCallbacks({ status -> onServiceStatusReceived(status) }) { error ->
            onServiceStatusError(error)
        })
    }

    /**
     * Reads versionCode for this app's own package from PackageManager, with no extra flags.
     */
    fun getAppVersionCode(): Int {
        var pInfo: PackageInfo? = null
        try {
            pInfo = view.context!!.packageManager.getPackageInfo(view.context!!.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return pInfo!!.versionCode
    }

    /**
     * A successful refresh saves the new token and then runs checkAppVersion.
     */
    fun refreshToken(accessToken: String) {
        subscription = service.refreshCustomerToken(
            RefreshTokenRequest(
                customerToken = accessToken,
            )
        ).subscribeWithCallbacks({ onTokenRefreshed(it) }) { error: Throwable ->
            onRefreshTokenError(error)
        }
    }

    override fun onStop() {
        // Disposes the last request held in subscription and every request in requests.
        subscription?.dispose()
        requests.clear()
    }

    private fun logReferrerError(it: Throwable) {
        // If the throwable has no message, toString turns the null into the text "null".
        Log.e("Referrer fail:", it.message.toString())
        return
    }

    private fun saveParameters(value: AppConfig) {
        storage.setParameters(value)
        return
    }

    private fun ignoreParametersError(error: Throwable) {
        return
    }
}
