package about

import com.peldelia.core.ContextProvider

/**
 * The about screen's side of AboutPresenter.
 */
interface AboutView : ContextProvider {

    fun showError(errorMessage: String)

    fun showMessage(messageId: Int)

    fun setLoading(isLoading: Boolean)

    fun setContentVisible(isVisible: Boolean)
}
