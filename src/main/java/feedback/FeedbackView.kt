package feedback

import com.peldelia.core.ContextProvider

/**
 * The feedback form's side of FeedbackPresenter.
 */
interface FeedbackView : ContextProvider {

    fun setSendButtonEnabled(enabled: Boolean)
}
