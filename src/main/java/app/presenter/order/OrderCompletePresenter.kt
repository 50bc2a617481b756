/*
 * Places an order, standard or prepaid, through the remote service and routes the result's
 * orderStatus to the view. When an order needs a card redirect, it hands the secure URL to the
 * view, keeps the response, and later polls the payment status with it on a timer. The lateinit
 * collaborators and requests must be assigned before submitOrder or submitPrepaidOrder runs, and
 * startPaymentStatusPolling does nothing until handleOrderResponse has stored a response. Most
 * outcomes also clear the basket, promo code and spend-point amount, and onStop disposes the order
 * request, the timer and pending poll requests.
 */
package app.presenter.order

import android.util.Log
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import app.res2.LayoutResources
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.Iyzico3DResult
import com.peldelia.data.remote.PrepaidOrder
import com.peldelia.data.remote.request.Order
import com.peldelia.utils.AuthStore
import com.peldelia.utils.PreferenceStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import types.PaymentType
import rx.RxUtils
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class OrderCompletePresenter(view: MessageView) : BasePresenter<MessageView>(view) {

    /**
     * Reading any of these lateinit properties before it is assigned throws, so callers must set
     * them before submitting.
     */
    lateinit var service: RemoteApiService
    lateinit var handler: ErrorMessageProvider
    lateinit var authManager: AuthStore
    /**
     * Number of timer ticks that have sent a status request; the result handler also reads it to
     * decide when to time out.
     */
    private var count: Int = 0

    lateinit var storage: PreferenceStore
    /**
     * Chooses the branch in handleOrderResponse and the error title when polling fails.
     */
    lateinit var paymentType: PaymentType

    /**
     * Status 0 and 2 show the provider's message with its code, 1 goes on to handleOrderResponse,
     * and any other value is ignored.
     */
    private fun handleIyzicoResult(result: Iyzico3DResult) {
        when (result.orderStatus) {
            0 -> view.showMessageWithCode(result.iyzicoErrorMessage, result.orderStatus)
            1 -> handleOrderResponse(result)
            2 -> view.showMessageWithCode(result.iyzicoErrorMessage, result.orderStatus)
        }
    }

    private fun showPaymentError(throwable: Throwable) {
        val message = handler.getErrorMessage(throwable)
        view.showError(message = message)
    }

    lateinit var orderRequest: Order
    lateinit var prepaidOrderRequest: PrepaidOrder
    /**
     * Only submitPrepaidOrder sets this, so a prepaid cash order skips the cash success branch and
     * reaches the secure-URL branch.
     */
    private var isPrepaidOrder: Boolean = false

    /**
     * Stays null until handleOrderResponse stores a result, and polling reads its token and
     * conversation id.
     */
    private var orderResponse: Iyzico3DResult? = null


    /**
     * Handles prepaid results with the same status mapping as handleIyzicoResult.
     */
    private fun handleIyzicoAnswer(result: Iyzico3DResult){
        when(result.orderStatus){
            0 ->{
                view.showMessageWithCode(result.iyzicoErrorMessage, result.orderStatus)
            }
            1 ->{
                handleOrderResponse(result)
            }
            2 ->{
                view.showMessageWithCode(result.iyzicoErrorMessage, result.orderStatus)
            }
        }
    }

    private fun showPrepaidPaymentError(throwable: Throwable) {
        val message = handler.getErrorMessage(throwable)
        view.showError(message = message)
    }

    /**
     * A non-prepaid cash order ends here with success. A card order with an empty secureUrl ends
     * with an error. Any other case, for example a prepaid cash order, stores the response and
     * passes its secureUrl to the view.
     */
    fun handleOrderResponse(response: Iyzico3DResult) {
        if (paymentType == PaymentType.CASH && !isPrepaidOrder) {
            view.showSuccess(message = view.context!!.getString(LayoutResources.cashOrderSuccess))
            // Adds one to the review counter for each finished order on these two paths.
            storage.setOrderCountForReview(storage.orderCountForReview + 1)
            storage.clearPromoCode()
            storage.clearSpendPointAmount()
            authManager.clearBasket()
        } else if (paymentType == PaymentType.CARD && response.secureUrl.isEmpty()) {
            view.showError(message = view.context!!.getString(LayoutResources.cardPaymentEmptyError))
            storage.clearPromoCode()
            storage.clearSpendPointAmount()
            storage.setOrderCountForReview(storage.orderCountForReview + 1)
            authManager.clearBasket()
        } else {
            if (paymentType == PaymentType.CARD && response.secureUrl.isEmpty() && orderRequest.items.map {
                    it.amount
                }.sum() != 0.0) {
                view.showError(message = view.context!!.getString(LayoutResources.orderAmountError))
                orderResponse = response
                storage.clearPromoCode()
                storage.clearSpendPointAmount()
                authManager.clearBasket()
                return
            }
            // Stores the response before the view is told, so a later startPaymentStatusPolling
            // call has the token it needs.
            orderResponse = response
            view.showMessage(message = orderResponse!!.secureUrl)
        }
    }

    fun startPaymentStatusPolling() {
        if (orderResponse == null) {
            return
        }

        // First tick runs at once, then every 2000 ms on a non-daemon thread until cancel is
        // called or the screen stops.
        timer = fixedRateTimer("checkPaymentStatus", false, 0L, 2000L) {
            Log.d("OrderCompletePresenter", "fixedRateTimer (${count})")
            // Ticks with count 0 through 6 each send one request, so at most seven are sent, and
            // later ticks only log.
            if (count <= 6) {
                count++
                val parameters = HashMap<String, Any>()
                parameters["IyzicoToken"] = orderResponse!!.iyzicoToken
                parameters["ConversationId"] = orderResponse!!.conversationId

                // Adding each request to pollSubscriptions lets onStop clear replies that are
                // still pending.
                pollSubscriptions.add(RxUtils.subscribe(service.checkMobilePaymentStatus(parameters), { result ->
                    if (result) {
                        cancel()

                        view.showSuccess(
                            title = view.context!!.getString(LayoutResources.paymentSuccessTitle),
                            message = view.context!!.getString(
                                LayoutResources.paymentSuccessMessage
                            )
                        )
                        authManager.clearBasket()
                        storage.clearPromoCode()
                        storage.clearSpendPointAmount()
                    } else {
                        // Because count rises before each request is sent, a false reply times out
                        // once six requests have gone out. The sixth tick fires at 10000 ms (ticks
                        // at 0, 2000, …, 10000), so its reply is the first to qualify if replies
                        // arrive before the next tick.
                        if (count >= 6) {
                            cancel()
                            view.showError(message = view.context!!.getString(LayoutResources.paymentTimeoutMessage))
                            authManager.clearBasket()
                            storage.clearPromoCode()
                            storage.clearSpendPointAmount()
                        }
                    }
                }, { throwable ->
                    cancel()
                    // A failed request stops polling without clearing the basket, and the title
                    // depends on the payment type.
                    if (paymentType == PaymentType.CASH) {
                        view.showError(
                            title = view.context!!.getString(LayoutResources.paymentFailedTitle),
                            message = view.context!!.getString(LayoutResources.paymentFailedMessage)
                        )
                    } else {
                        view.showError(
                            title = view.context!!.getString(LayoutResources.cardPaymentEmptyError),
                            message = view.context!!.getString(LayoutResources.paymentFailedMessage)
                        )
                    }
                }))
            }
        }
    }

    /**
     * Holds only the latest order request; onStop also cancels the polling timer and its
     * pending status requests.
     */
    private var subscription: Disposable? = null
    private var timer: Timer? = null
    private val pollSubscriptions = CompositeDisposable()

    /**
     * Cancels the order request, the timer and the pending status requests, so no callback reaches
     * the view after it stops.
     */
    override fun onStop() {
        super.onStop()
        subscription?.dispose()
        timer?.cancel()
        pollSubscriptions.clear()
    }

    /**
     * Each call replaces subscription, so onStop disposes only the latest request.
     */
    fun submitOrder() {
        subscription = RxUtils.subscribe(service.createOrder(orderRequest), { result ->
            handleIyzicoResult(result)
        }, { throwable ->
            showPaymentError(throwable)
        })
    }

    fun submitPrepaidOrder() {
        // Set before the request, so handleOrderResponse sees it when the result arrives.
        isPrepaidOrder = true
        subscription = RxUtils.subscribe(
            service.createPrepaidOrder(prepaidOrderRequest),
            { result ->
                handleIyzicoAnswer(result)
            },
            { throwable ->
                showPrepaidPaymentError(throwable)
            })
    }
}
