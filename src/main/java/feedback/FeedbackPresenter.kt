package feedback

import android.util.Log
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Address
import com.peldelia.data.remote.DealerDetail
import com.peldelia.utils.AuthStore
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rx.RxUtils

class FeedbackPresenter(view: FeedbackView) : BasePresenter<FeedbackView>(view) {

    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var handler: ErrorMessageProvider

    @Inject
    lateinit var authManager: AuthStore

    private var customerAddress: Address? = null

    private var dealer: DealerDetail? = null

    /**
     * Holds only the latest request of the chain; onStop disposes it.
     */
    private var subscription: Disposable? = null

    /**
     * Loads the customer's current address, then the dealer detail, for the mail body. Sending is
     * off until the chain ends; a failed step ends it early, and the mail goes without that part.
     */
    override fun onStart() {
        super.onStart()
        view.setSendButtonEnabled(false)
        subscription = RxUtils.subscribe(service.getCustomerAddressList(), { addresses ->
            customerAddress = addresses.firstOrNull { it.addressCode == authManager.addressCode }
            loadDealerDetail()
        }) { e ->
            onFailed(e)
        }
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }

    /**
     * The address whose code is stored; null until it is loaded.
     */
    fun getAddress(): Address? = customerAddress

    fun getDealerDetail(): DealerDetail? = dealer

    private fun loadDealerDetail() {
        subscription = RxUtils.subscribe(service.getDealerDetail(), { detail ->
            dealer = detail
            view.setSendButtonEnabled(true)
        }) { e ->
            onFailed(e)
        }
    }

    private fun onFailed(e: Throwable) {
        Log.d("ERROR", handler.getErrorMessage(e))
        view.setSendButtonEnabled(true)
    }
}
