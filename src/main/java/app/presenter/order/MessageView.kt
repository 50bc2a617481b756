package app.presenter.order

import com.peldelia.core.ContextProvider

/**
 * The order completion screen's side of OrderCompletePresenter. A null title leaves the dialog's
 * default title.
 */
interface MessageView : ContextProvider {

    fun showMessageWithCode(message: String, result: Int)

    fun showMessage(message: String)

    fun showError(title: String? = null, message: String)

    fun showSuccess(title: String? = null, message: String)
}
