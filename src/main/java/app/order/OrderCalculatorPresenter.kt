/*
 * Sends basket calculations to the remote service's saveBasket and keeps the latest
 * CalculatedOrder in calculated. Both entry points share one calculation Disposable, so starting a
 * request cancels any pending one and only the newest result is applied. Each success stores the
 * result here and also through authManager.saveBasket. Only calculate() asks the view to show the
 * result, and both error paths hide loading and show a mapped message.
 */
package app.order

import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.ui.main.order.Bundle.BundleOrderCalculator
import com.peldelia.utils.AuthStore
import com.peldelia.utils.OrderEditor
import com.peldelia.utils.OrderEditor.OrderAction
import com.peldelia.utils.PreferenceStore
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rx.RxUtils
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService

/**
 * Order calculator presenter.
 */
class OrderCalculatorPresenter(view: BundleView) : BasePresenter<BundleView>(view),
    BundleOrderCalculator {
    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var handler: ErrorMessageProvider

    @Inject
    lateinit var storage: PreferenceStore

    @Inject
    lateinit var authManager: AuthStore

    /**
     * Public, and written only on success, so a failed request leaves the last good result in
     * place.
     */
    var calculated: CalculatedOrder? = null

    private var calculation: Disposable? = null

    /**
     * Calculate order.
     *
     * @param orderId
     * @param action
     * @param note
     * @param isGift
     * @param month
     */
    override fun calculateOrder(
        orderId: String,
        action: OrderAction,
        note: String?,
        isGift: Boolean?,
        month: Int?
    ) {
        // Cancels a pending calculate() or calculateOrder() request so its result cannot overwrite this one.
        if (calculation?.isDisposed == false) calculation!!.dispose()

        // Loading is switched on before the order is built, and each outcome handler switches it
        // off again.
        view.showLoading(true)
        // Builds the request from the previous calculated result (null before the first success),
        // the stored spend-point amount and the address code. A null isGift becomes false and a
        // null month becomes 1.
        val order = OrderEditor.applyAction(
            orderId,
            action,
            (calculated),
            listOf(""),
            storage.spendPointAmount,
            isGift ?: false,
            note,
            month ?: 1,
            null,
            authManager.addressCode,
            false,
            ArrayList()
        )
        // This request is held in calculation, so a later call's dispose check cancels it.
        calculation = RxUtils
            .subscribe(service.saveBasket(order), { order -> onOrderCalculated(order) }) { e ->
                handleQuoteError(e)
            }
    }

    /**
     * Calculate.
     */
    override fun calculate(calculate: CalculateOrder) {
        // This is the same cancellation as in calculateOrder, because both methods share
        // calculation.
        if (calculation?.isDisposed == false) calculation!!.dispose()

        view.showLoading(true)
        calculation = RxUtils.subscribe(
            service.saveBasket(calculate),
            { order -> onOrderCalculatedAndShown(order) }) { e ->
            handleCalculateError(
                e
            )
        }
    }

    /**
     * Handle quote error.
     */
    private fun handleQuoteError(it: Throwable) {
        view.showLoading(false)
        view.showError(handler.getErrorMessage(it))
    }

    /**
     * Handle calculate error.
     */
    private fun handleCalculateError(it: Throwable) {
        view.showLoading(false)
        view.showError(handler.getErrorMessage(it))
    }

    /**
     * Order calculated.
     */
    private fun onOrderCalculated(it: CalculatedOrder) {
        // Kept so that the next calculateOrder call builds on this result.
        calculated = it
        authManager.saveBasket(it)

        view.showLoading(false)
    }

    /**
     * On order calculated and shown.
     */
    private fun onOrderCalculatedAndShown(it: CalculatedOrder) {
        calculated = it
        authManager.saveBasket(it)

        view.showLoading(false)
        view.showCalculatedOrder()
    }

}
