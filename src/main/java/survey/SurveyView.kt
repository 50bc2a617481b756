/*
 * Lets SurveyPresenter switch loading, supply the fetched questions, show the current question,
 * confirm a save, or report errors.
 */
package survey

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.SurveyQuestion

/**
 * The survey screen's side of SurveyPresenter.
 */
interface SurveyView : ContextProvider {

    fun showError(message: String)

    fun setLoading(isLoading: Boolean)

    fun setQuestions(items: ArrayList<SurveyQuestion>)

    fun showCurrentQuestion()

    fun showSuccessDialog()
}
