package support

import androidx.lifecycle.MutableLiveData
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Agreement
import com.peldelia.data.remote.Customer
import com.peldelia.utils.AuthStore
import com.peldelia.utils.PreferenceStore
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import rx.RxUtils

class SupportPresenter(view: SupportView) : BasePresenter<SupportView>(view) {

    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var handler: ErrorMessageProvider

    @Inject
    lateinit var authManager: AuthStore

    @Inject
    lateinit var storage: PreferenceStore

    /**
     * The stored customer at start, replaced by the server's copy when it arrives.
     */
    val customerLiveData = MutableLiveData<Customer>()

    /**
     * Throws when the store holds no customer.
     */
    val customer: Customer
        get() = authManager.customer!!

    /**
     * The agreement and customer requests run side by side, so all of them are kept for onStop.
     */
    private val subscriptions = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        loadAgreements()
        loadCustomer()
    }

    override fun onStop() {
        super.onStop()
        subscriptions.clear()
    }

    /**
     * The distance sales contract. Like the other two agreements it is read from the store, which
     * the startup screen fills; null until it is there.
     */
    fun getTermsAgreement(): Agreement? = storage.agreement

    /**
     * The KVKK (personal data) text.
     */
    fun getPrivacyAgreement(): Agreement? = storage.kvkk

    /**
     * The ETK (commercial e-mail consent) text.
     */
    fun getEtkAgreement(): Agreement? = storage.etk

    /**
     * Fetches only the agreements the store does not hold yet, and stores them.
     */
    private fun loadAgreements() {
        if (storage.agreement == null) {
            subscriptions.add(RxUtils.subscribe(service.getAgreement(), { storage.setAgreement(it) }) { e -> onFailed(e) })
        }
        if (storage.kvkk == null) {
            subscriptions.add(RxUtils.subscribe(service.getKvkkAgreement(), { storage.setKvkk(it) }) { e -> onFailed(e) })
        }
        if (storage.etk == null) {
            subscriptions.add(RxUtils.subscribe(service.getEtkAgreement(), { storage.setEtk(it) }) { e -> onFailed(e) })
        }
    }

    private fun loadCustomer() {
        customerLiveData.value = authManager.customer
        subscriptions.add(RxUtils.subscribe(service.getCustomer(), { customer ->
            authManager.saveCustomer(customer)
            customerLiveData.value = customer
        }) { e ->
            onFailed(e)
        })
    }

    /**
     * Sends the customer with the new ETK choice. The token that comes back replaces the stored
     * one, and the customer is fetched again.
     */
    fun updateCustomer(customer: Customer) {
        view.showLoading(true)
        subscriptions.add(RxUtils.subscribe(service.updateCustomerProfile(customer), { token ->
            view.showLoading(false)
            authManager.saveCustomerToken(token)
            loadCustomer()
        }) { e ->
            onFailed(e)
        })
    }

    /**
     * Fetches the contact page and hands it to the view.
     */
    fun requestContact() {
        view.showLoading(true)
        val params = HashMap<String, String>()
        params["Id"] = CONTACT_CONTENT_ID
        subscriptions.add(RxUtils.subscribe(service.getContentDetail(params), { content ->
            view.showLoading(false)
            view.showContent(content)
        }) { e ->
            onFailed(e)
        })
    }

    private fun onFailed(e: Throwable) {
        view.showLoading(false)
        view.showError(handler.getErrorMessage(e))
    }

    companion object {
        /**
         * The id of the contact content (GetContentDetail).
         */
        private const val CONTACT_CONTENT_ID = "ILETISIM"
    }
}
