/*
 * Checks card form input, builds a CardSpent from it and sends it to the remote service, reporting
 * the outcome through the view. validateCard stops at the first failing field and shows its error.
 * buildCardSpent splits the expiry into month and year. submitCardSpent turns loading on, posts a
 * map keyed by string resources and turns loading off in both callbacks before notifying the view.
 * The Disposable it keeps lets onStop cancel a pending request.
 */
package app.payment.card

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import app.res2.LayoutResources
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.CardSpent
import com.peldelia.utils.AuthStore
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rx.RxUtils

class CardPaymentPresenter(view: AddCreditCardView) : BasePresenter<AddCreditCardView>(view) {

	@Inject
	lateinit var service: RemoteApiService
	@Inject
	lateinit var handler: ErrorMessageProvider
	@Inject
	lateinit var authManager: AuthStore

	/**
	 * Holds the latest request so onStop can dispose it; it is null until the first submit.
	 */
	private var subscription: Disposable? = null

	fun submitCardSpent(model: CardSpent) {
		view.setLoading(true)
		// The map keys are read from string resources through the view's context, so the context
		// must be non-null while this runs.
		val params = HashMap<String, Any>().apply {
			put(view.context!!.resources.getString(LayoutResources.fullName), model.fullName)
			put(view.context!!.resources.getString(LayoutResources.cardNumber), model.creditCardNumber)
			put(view.context!!.resources.getString(LayoutResources.expMonth), model.expireMonth)
			put(view.context!!.resources.getString(LayoutResources.expYear), model.expireYear)
			put(view.context!!.resources.getString(LayoutResources.cvv), model.cvv)
			put(view.context!!.resources.getString(LayoutResources.saveCreditCard), model.isSaveCreditCard)
		}
		subscription = RxUtils.subscribe(service.saveCreditCard(params), {
			view.setLoading(false)
			view.onCardSpent(model)
		}, {
			view.setLoading(false)
			// Every failure is reported against CardField.NONE, with text supplied by the error
			// provider.
			view.showError(CardField.NONE, handler.getErrorMessage(it))
		})
	}

	override fun onStop() {
		super.onStop()
		// Disposing here keeps a request still in flight from calling back into a stopped view.
		subscription?.dispose()
	}

	fun buildCardSpent(cardName: String, cardNumber: String, expiry: String, cvv: String, saveCard: Boolean): CardSpent {
		// With expiry "0427", month is "04" and year is "27". Fewer than four characters, or a
		// non-numeric cvv, throws here, so validateCard should pass first.
		return CardSpent(cardName, cardNumber, expiry.substring(0, 2), expiry.substring(2, 4), cvv.toInt(), "", saveCard, true)
	}

	fun validateCard(cardName: String?, cardNumber: String?, expDate: String?, cvv: String?): Boolean {
		// Only a minimum length is enforced; longer numbers pass, the name is not checked here, and
		// an empty cvv only marks its field.
		if (cardNumber.isNullOrEmpty() || cardNumber.length < 16) {
			view.showError(CardField.NUMBER, view.context!!.resources.getString(LayoutResources.enter16digitcardNo))
			return false
		}

		// Only the length is checked, so any four or more characters pass.
		if (expDate.isNullOrEmpty() || expDate.length < 4) {
			view.showError(CardField.EXPIRY, view.context!!.resources.getString(LayoutResources.enterExpirationcardDate))
			return false
		}

		if (cvv.isNullOrEmpty()) {
			view.showError(CardField.CVV, null)
			return false
		}

		return true
	}
}
