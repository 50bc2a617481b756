/*
 * Loads the FAQ list from the remote service when the presenter starts and updates the view with
 * the outcome. The loading indicator goes on first, then the view gets either the list or a mapped
 * error message, and the indicator goes off in both cases. onStop disposes the subscription.
 */
package app.faq

import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Faq
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rx.RxUtils
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService

class FaqPresenter(view: FaqView) : BasePresenter<FaqView>(view) {
    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var handler: ErrorMessageProvider

    private var subscription: Disposable? = null

    override fun onStart() {
        super.onStart()

        loadItems()
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }

    fun loadItems() {
        view.showLoading(true)
        // The Disposable is kept so that onStop can cancel a request that is still running.
        subscription = RxUtils.subscribe(service.faqList, { items -> onLoaded(items) }) { e ->
            onFailed(e)
        }
    }

    private fun onLoaded(items: ArrayList<Faq>) {
        view.showLoading(false)
        view.showFaqs(items)
    }

    private fun onFailed(e: Throwable) {
        view.showLoading(false)
        view.showError(handler.getErrorMessage(e))
    }
}
