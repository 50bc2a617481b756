/*
 * Loads the FAQ list from RemoteApiService and passes either the list or an error message to a
 * FaqView. onStart calls loadFaqs, which shows the loading state and subscribes. Each callback
 * first hides loading, then shows the list or the text from ErrorMessageProvider. The injected
 * fields must be set before onStart.
 */
package app.faq2

import io.reactivex.disposables.Disposable
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import rx.subscribeWithCallbacks
import app.faq.FaqView
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Faq
import com.peldelia.utils.AuthStore
import javax.inject.Inject

class FaqPresenter(view: FaqView) : BasePresenter<FaqView>(view) {
    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var handler: ErrorMessageProvider

    @Inject
    lateinit var authManager: AuthStore

    private var subscription: Disposable? = null

    override fun onStart() {
        super.onStart()

        loadFaqs()
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }

    private fun onFaqsLoaded(faqs: ArrayList<Faq>) {
        view.showLoading(false)
        view.showFaqs(faqs)
    }

    private fun onFaqsError(error: Throwable) {
        view.showLoading(false)
        view.showError(handler.getErrorMessage(error))
    }

    fun loadFaqs() {
        view.showLoading(true)
        // Calling loadFaqs again replaces the stored handle, so onStop disposes only the latest
        // request.
        subscription = service.getPrepaidFaqList()
            .subscribeWithCallbacks(
                { onFaqsLoaded(it) },
                { onFaqsError(it) },
            )
    }
}
