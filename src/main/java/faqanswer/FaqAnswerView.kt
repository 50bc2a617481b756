package faqanswer

import com.peldelia.core.ContextProvider

/**
 * The FAQ answer screen's side of FaqAnswerPresenter.
 */
interface FaqAnswerView : ContextProvider {

    fun showError(message: String)

    fun setLoading(isLoading: Boolean)

    /**
     * The answer as HTML; null shows an empty answer.
     */
    fun showAnswer(answer: String?)
}
