/*
 * Sends order calculations to the remote service and keeps the latest calculated basket for the
 * order view. Each request shows loading on the view first. Success handlers store the returned
 * CalculatedOrder in `calculated` and save it through authManager, and most failure handlers show
 * an error and clear the saved basket. The prepaid flow chains two calls, the order calculation
 * and then the agreement lookup, both held in `calculation`, while item and coupon edits go
 * through `subscription`. onStop disposes both handles so pending callbacks do not reach a stopped
 * view.
 */
package order.calculation

import android.util.Log
import io.reactivex.disposables.Disposable
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.PrepaidAgreement
import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.data.remote.request.PrepaidAgreementRequest
import com.peldelia.ui.main.home.ProductAdapter.ProductItem
import com.peldelia.ui.main.order.product.ProductOrderCalculator
import com.peldelia.utils.AuthStore
import com.peldelia.utils.OrderEditor
import com.peldelia.utils.PreferenceStore
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import rx.subscribeWithCallbacks
import javax.inject.Inject

class CalculationPresenter(view: OrderView) : BasePresenter<OrderView>(view), ProductOrderCalculator {

    /**
     * Injected lateinit fields must be set before any method runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var service: RemoteApiService
    @Inject
    lateinit var handler: ErrorMessageProvider
    @Inject
    lateinit var authManager: AuthStore
    @Inject
    lateinit var storage: PreferenceStore

    /**
     * Holds the last basket returned by the server and is passed to OrderEditor.applyAction as the
     * base for each edit; it stays null until the first successful response.
     */
    var calculated: CalculatedOrder? = null
    private var coupon: String? = null

    var product: ProductItem? = null

    /**
     * Holds the prepaid and full recalculation calls, while `subscription` holds the item and
     * coupon edits, so each group can be disposed on its own.
     */
    private var calculation: Disposable? = null
    private var subscription: Disposable? = null

    override fun onStop() {
        super.onStop()
        calculation?.dispose()
        subscription?.dispose()
    }

    /**
     * Builds a one-item request with quantity 1, no bundle products and the current address code;
     * on success the agreement lookup starts from the returned order.
     */
    fun calculatePrepaidPackage(prepaidPackage: ProductItem) {
        view.showLoading()
        calculation = service.calculateOrder(
            CalculateOrder(
                listOf(
                    CalculateOrder.Item(
                        1, prepaidPackage.id,
                        false,
                        prepaidPackage.unitType,
                        prepaidPackage.isOtherBrandDeposit,
                        ArrayList()
                    )
                ),
                authManager.addressCode
            )
        ).subscribeWithCallbacks(
            { onPrepaidCalculateSucceeded(prepaidPackage, it) },
            { onPrepaidCalculateFailed(it) }
        )
    }

    fun loadPrepaidAgreement(
        productCode: String,
        calculatedOrder: CalculatedOrder
    ) {

        view.showLoading()

        // Reassigning `calculation` is safe here because the calculation call that leads to this
        // method has already completed.
        calculation = service.getPrepaidAgreements(PrepaidAgreementRequest(productCode))
            .subscribeWithCallbacks(
                { onPrepaidAgreementLoaded(calculatedOrder, it) },
                { onPrepaidAgreementFailed(it) })

    }

    /**
     * Disposes an unfinished edit first, so only the newest response updates `calculated`; a null
     * quantity is sent as 1 and a null isFixedPrice as false.
     */
    override fun calculateOrder(
        productId: String,
        orderAction: OrderEditor.OrderAction,
        packageId: String?,
        isFixedPrice: Boolean?,
        quantity: Int?
    ) {
        // Dispose previous call if not completed yet
        if (subscription?.isDisposed == false) {
            subscription?.dispose()
        }

        view.showLoading()
        subscription = service.saveBasket(
            OrderEditor.applyAction(
                productId,
                orderAction,
                calculated,
                listOf(""),
                storage.spendPointAmount,
                isBenefit = isFixedPrice ?: false,
                unitType = packageId,
                count = quantity ?: 1,
                addressCode = authManager.addressCode,
                isAddNew = false,
                bundleProducts = ArrayList()
            )
        ).subscribeWithCallbacks(
            { onItemCalculateSucceeded(it) },
            { onItemCalculateFailed(it) }
        )
    }

    /**
     * Unlike the other overload, no earlier edit is disposed here, and the given items and the
     * coupon are passed on to applyAction.
     */
    override fun calculateOrder(
        productId: String,
        orderAction: OrderEditor.OrderAction,
        packageId: String?,
        isFixedPrice: Boolean?,
        quantity: Int?,
        time: ArrayList<CalculateOrder.Item>?,
        usePoint: Boolean?
    ) {
        view.showLoading()
        subscription = service.saveBasket(
            OrderEditor.applyAction(
                productId,
                orderAction,
                calculated,
                listOf(coupon ?: ""),
                storage.spendPointAmount,
                isBenefit = isFixedPrice ?: false,
                unitType = packageId,
                count = quantity ?: 1,
                items = time,
                addressCode = authManager.addressCode,
                isAddNew = false,
                bundleProducts = ArrayList()
            )
        ).subscribeWithCallbacks(
            { onCouponCalculateSucceeded(it) },
            { onCouponCalculateFailed(it) }
        )
    }

    /**
     * Shares `calculation` with the prepaid flow, so starting a recalculation cancels a pending
     * prepaid step.
     */
    fun recalculateOrder(calculate: CalculateOrder) {
        // Dispose previous call if not completed yet
        if (calculation?.isDisposed == false) {
            calculation?.dispose()
        }

        view.showLoading()
        calculation = service.saveBasket(calculate).subscribeWithCallbacks(
            { onCalculateSucceeded(it) },
            { onCalculateFailed(it) }
        )
    }

    private fun onCalculateSucceeded(order: CalculatedOrder) {
        calculated = order
        authManager.saveBasket(order)
        view.hideLoading()
    }

    /**
     * A failed recalculation also clears the saved basket, so it no longer matches `calculated`.
     */
    private fun onCalculateFailed(error: Throwable) {
        view.hideLoading()
        view.showError(handler.getErrorMessage(error))
        authManager.clearBasket()
    }

    private fun onPrepaidCalculateSucceeded(
        prepaidPackage: ProductItem,
        order: CalculatedOrder
    ) {

        calculated = order

        authManager.saveBasket(order)

        view.hideLoading()

        // Loading is hidden and then shown again at once by loadPrepaidAgreement, which reuses the
        // freshly calculated order.
        loadPrepaidAgreement(prepaidPackage.id, order)

    }

    private fun onPrepaidCalculateFailed(error: Throwable) {
        view.showError(handler.getErrorMessage(error))
        authManager.clearBasket()
        view.hideLoading()
    }

    private fun onPrepaidAgreementLoaded(
        order: CalculatedOrder,
        prepaidAgreements: List<PrepaidAgreement>
    ) {

        view.hideLoading()
        // Only the first agreement is shown; an empty list makes first() throw
        // NoSuchElementException inside this callback.
        view.showPrepaidAgreement(prepaidAgreements.first(), order)

    }

    private fun onPrepaidAgreementFailed(error: Throwable) {
        view.showError(handler.getErrorMessage(error))
        authManager.clearBasket()
        view.hideLoading()
    }

    private fun onItemCalculateSucceeded(response: CalculatedOrder) {
        calculated = response
        authManager.saveBasket(response)
        view.hideLoading()
    }

    private fun onItemCalculateFailed(throwable: Throwable) {
        view.hideLoading()
        view.showError(handler.getErrorMessage(throwable))
        authManager.clearBasket()
    }

    private fun onCouponCalculateSucceeded(response: CalculatedOrder) {
        calculated = response
        authManager.saveBasket(response)
        view.hideLoading()
    }

    private fun onCouponCalculateFailed(throwable: Throwable) {
        // Unlike the other failure handlers, this one logs the message and leaves the saved basket
        // in place.
        Log.d("ERROR", throwable.message.orEmpty())
        view.hideLoading()
        view.showError(handler.getErrorMessage(throwable))
    }


}
