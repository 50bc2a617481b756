package app.order

import com.peldelia.core.ContextProvider

/**
 * The bundle editor's side of OrderCalculatorPresenter.
 */
interface BundleView : ContextProvider {

    fun showLoading(isLoading: Boolean)

    fun showError(message: String)

    fun showCalculatedOrder()
}
