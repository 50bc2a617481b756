package about

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Address
import com.peldelia.data.remote.DealerDetail
import com.peldelia.data.remote.EmailAddress
import com.peldelia.data.remote.SaveAnswerModel
import com.peldelia.data.remote.request.SaveAnswer
import com.peldelia.utils.AuthStore
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import rx.RxUtils

class AboutPresenter(view: AboutView) : BasePresenter<AboutView>(view) {

    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var handler: ErrorMessageProvider

    @Inject
    lateinit var authManager: AuthStore

    /**
     * The view id of the chosen rating icon; null until one is tapped.
     */
    var selectedRating: Int? = null

    var ratingSubmitted = false

    /**
     * The answer id of the chosen rating, sent by submitSurvey.
     */
    var surveyAnswerId = ""

    /**
     * The customer's current address (the one whose code is stored); null until the list arrives.
     */
    var customerAddress: Address? = null
        private set

    var dealerDetail: DealerDetail? = null
        private set

    /**
     * The dealer's e-mail address, the feedback mail's recipient. Empty until it arrives.
     */
    var dealerAddress = EmailAddress()
        private set

    /**
     * The three lookups run side by side, so all of them are kept for onStop.
     */
    private val subscriptions = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        loadCustomerAddress()
        loadDealerDetail()
        loadDealerAddress()
    }

    override fun onStop() {
        super.onStop()
        subscriptions.clear()
    }

    /**
     * Sends the chosen rating as the answer to the app rating survey.
     */
    fun submitSurvey() {
        view.setLoading(true)
        val answer = SaveAnswerModel(RATING_QUESTION_ID, arrayListOf(surveyAnswerId))
        subscriptions.add(RxUtils.subscribe(service.saveAnswer(SaveAnswer.create(RATING_SURVEY_ID, arrayListOf(answer))), {
            view.setLoading(false)
        }) { e ->
            onFailed(e)
        })
    }

    private fun loadCustomerAddress() {
        subscriptions.add(RxUtils.subscribe(service.getCustomerAddressList(), { addresses ->
            customerAddress = addresses.firstOrNull { it.addressCode == authManager.addressCode }
        }) { e ->
            onFailed(e)
        })
    }

    private fun loadDealerDetail() {
        subscriptions.add(RxUtils.subscribe(service.getDealerDetail(), { detail ->
            dealerDetail = detail
        }) { e ->
            onFailed(e)
        })
    }

    private fun loadDealerAddress() {
        subscriptions.add(RxUtils.subscribe(service.getDealerEmailAddress(), { emailAddress ->
            dealerAddress = emailAddress
        }) { e ->
            onFailed(e)
        })
    }

    private fun onFailed(e: Throwable) {
        view.setLoading(false)
        view.showError(handler.getErrorMessage(e))
    }

    companion object {
        /**
         * The app rating survey and its one question; AboutActivity holds the three answer ids.
         */
        private const val RATING_SURVEY_ID = "a1f0c3d2-7b8e-4c59-9d61-3e2f4a5b6c7d"
        private const val RATING_QUESTION_ID = "b7e2d9c4-1a3f-4e8b-a6d5-0c9f8e7d6b5a"
    }
}
