/*
 * Loads a survey's questions and submits its answers through RemoteApiService, each request run by
 * RxUtils so results and errors reach the view on the main thread. Every request first turns
 * loading on. Success turns it off and then either passes the questions to the view and asks it to
 * show the current one, or shows the success dialog. Failure turns loading off and shows the text
 * ErrorMessageProvider makes from the error. Only the latest request's Disposable is kept for
 * onStop.
 */
package survey

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.SaveAnswerModel
import com.peldelia.data.remote.SurveyQuestion
import com.peldelia.data.remote.request.SaveAnswer
import com.peldelia.data.remote.request.SurveyRequest
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rx.RxUtils

class SurveyPresenter(view: SurveyView) : BasePresenter<SurveyView>(view) {

    /**
     * service and handler are lateinit and filled by injection, so they must be set before
     * loadQuestions or saveAnswers runs, or reading them throws.
     */
    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var handler: ErrorMessageProvider

    /**
     * Holds only the latest request; onStop disposes it.
     */
    private var subscription: Disposable? = null

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }

    fun loadQuestions(surveyId: String) {
        view.setLoading(true)
        subscription = RxUtils.subscribe(service.getSurveyQuestion(SurveyRequest.create(surveyId)), { questions ->
            onQuestionsLoaded(questions)
        }) { e ->
            onFailed(e)
        }
    }

    /**
     * Sends every answer in one request; each entry carries a question id and the typed text or
     * the chosen option ids.
     */
    fun saveAnswers(surveyId: String, answers: ArrayList<SaveAnswerModel>) {
        view.setLoading(true)
        subscription = RxUtils.subscribe(service.saveAnswer(SaveAnswer.create(surveyId, answers)), {
            view.setLoading(false)
            view.showSuccessDialog()
        }) { e ->
            onFailed(e)
        }
    }

    private fun onQuestionsLoaded(questions: ArrayList<SurveyQuestion>) {
        view.setLoading(false)
        view.setQuestions(questions)
        view.showCurrentQuestion()
    }

    private fun onFailed(e: Throwable) {
        view.setLoading(false)
        view.showError(handler.getErrorMessage(e))
    }
}
