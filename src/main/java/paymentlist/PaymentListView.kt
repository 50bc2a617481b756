package paymentlist

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.Card

/**
 * The saved cards screen's side of PaymentListPresenter.
 */
interface PaymentListView : ContextProvider {

    fun showCards(cards: ArrayList<Card>)

    fun showError(message: String)

    fun showLoading(loading: Boolean)
}
