package support

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.Content

/**
 * The support screen's side of SupportPresenter.
 */
interface SupportView : ContextProvider {

    fun showError(message: String)

    fun showLoading(isLoading: Boolean)

    /**
     * The contact page, opened in the HTML viewer.
     */
    fun showContent(content: Content)
}
