/*
 * Lets the presenter toggle loading, attach an error message to one card field, and report the
 * spent card.
 */
package app.payment.card

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.CardSpent

/**
 * The card form's side of CardPaymentPresenter.
 */
interface AddCreditCardView : ContextProvider {

    fun setLoading(status: Boolean)

    fun showError(field: CardField, message: String?)

    fun onCardSpent(cardSpent: CardSpent)
}
