package paymentlist

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.request.CardRequest
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rx.RxUtils

class PaymentListPresenter(view: PaymentListView) : BasePresenter<PaymentListView>(view) {

    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var handler: ErrorMessageProvider

    /**
     * Holds only the latest request; onStop disposes it.
     */
    private var subscription: Disposable? = null

    override fun onStart() {
        super.onStart()
        reload()
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }

    /**
     * Fetches the saved cards again and shows them in place of the current list.
     */
    fun reload() {
        view.showLoading(true)
        subscription = RxUtils.subscribe(service.getCreditCards(), { cards ->
            view.showLoading(false)
            view.showCards(cards)
        }) { e ->
            onFailed(e)
        }
    }

    /**
     * Makes the card the default one. The screen has already marked it, so the list is not
     * reloaded.
     */
    fun selectCard(cardId: String) {
        view.showLoading(true)
        subscription = RxUtils.subscribe(service.setDefaultCard(CardRequest.create(cardId)), {
            view.showLoading(false)
        }) { e ->
            onFailed(e)
        }
    }

    /**
     * Deletes the card, then reloads the list so the row goes away.
     */
    fun deleteCard(cardId: String) {
        view.showLoading(true)
        subscription = RxUtils.subscribe(service.deleteCreditCard(CardRequest.create(cardId)), {
            view.showLoading(false)
            reload()
        }) { e ->
            onFailed(e)
        }
    }

    private fun onFailed(e: Throwable) {
        view.showLoading(false)
        view.showError(handler.getErrorMessage(e))
    }
}
