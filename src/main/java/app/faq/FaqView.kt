package app.faq

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.Faq

/**
 * A FAQ list's side of its presenter; serves both app.faq (support) and app.faq2 (prepaid).
 */
interface FaqView : ContextProvider {

    fun showLoading(loading: Boolean)

    fun showError(message: String)

    fun showFaqs(items: ArrayList<Faq>)
}
