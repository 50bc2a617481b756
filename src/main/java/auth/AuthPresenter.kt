package auth

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.request.CheckCustomer
import com.peldelia.utils.AuthStore
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import rx.RxUtils

/**
 * Checks a phone number against the customer records, for the login and the anonymous login
 * screens.
 */
class AuthPresenter(view: AuthView) : BasePresenter<AuthView>(view) {

    @Inject
    lateinit var service: RemoteApiService
    @Inject
    lateinit var handler: ErrorMessageProvider
    @Inject
    lateinit var authManager: AuthStore

    /**
     * True from a successful login check until the screen has opened the code entry.
     */
    private val loginRequested = BehaviorSubject.createDefault(false)

    private var subscription: Disposable? = null

    fun preferences(): AuthStore = authManager

    fun loginRequested(): BehaviorSubject<Boolean> = loginRequested

    /**
     * Ten digits starting with 5, as the phone mask writes them once spaces and parentheses are
     * removed, e.g. "5551234567".
     */
    fun isValidPhoneNumber(phone: String): Boolean = phone.matches(Regex("5\\d{9}"))

    /**
     * A registered number goes on to the code entry; any other gets the register offer.
     */
    fun login(phone: String) {
        checkCustomer(phone) { registered ->
            if (registered) {
                loginRequested.onNext(true)
                view.openOtpScreen()
            } else {
                view.showNotRegisteredDialog()
            }
        }
    }

    /**
     * A registered number is offered the login instead; any other continues as a guest.
     */
    fun submitPhoneNumber(phone: String) {
        checkCustomer(phone) { registered ->
            if (registered) {
                view.showConfirmDialog()
            } else {
                view.navigateToAddAddress()
            }
        }
    }

    private fun checkCustomer(phone: String, onChecked: (Boolean) -> Unit) {
        view.showLoading(true)
        subscription = RxUtils.subscribe(
            service.checkCustomer(CheckCustomer(phone)),
            {
                view.showLoading(false)
                onChecked(it)
            },
            {
                view.showLoading(false)
                view.showMessage(handler.getErrorMessage(it))
            })
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }
}
