/*
 * loadAnswer turns loading on, requests the entry's detail through RxUtils, and on either outcome
 * turns loading off before showing the answer text or the handler's error message. onStop disposes
 * the pending request, so its callbacks do not reach a stopped view.
 */
package faqanswer

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.request.FaqAnswerRequest
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rx.RxUtils

class FaqAnswerPresenter(view: FaqAnswerView) : BasePresenter<FaqAnswerView>(view) {

    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var handler: ErrorMessageProvider

    private var subscription: Disposable? = null

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }

    /**
     * Fetches the FAQ entry's detail and shows its long description.
     */
    fun loadAnswer(faqId: String) {
        view.setLoading(true)
        // Only the latest request is kept here for onStop to dispose.
        subscription = RxUtils.subscribe(service.getFaqDetail(FaqAnswerRequest.create(faqId)), { detail ->
            view.setLoading(false)
            view.showAnswer(detail.longDescription)
        }) { e ->
            view.setLoading(false)
            view.showError(handler.getErrorMessage(e))
        }
    }
}
