/*
 * Keeps the basket's order as the server calculated it, and refreshes it through the remote
 * calculateOrder call. Item changes, coupons and point spending each build a request from the
 * current `calculated`; a successful reply replaces it, is saved through the auth store and is
 * shown by the view. showLoading and hideLoading share a counter, so the view's loading state
 * stays on while any counted request is still running. Every subscription is collected so that
 * onStop can dispose it. Point data loads as a chain: customer point details first, then campaign
 * settings, then the current point balance.
 */
package basket

import android.util.Log
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.peldelia.R
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.request.CalculateOrder.Item as ItemOption
import com.peldelia.data.remote.CampaignSettings
import com.peldelia.data.remote.CurrentPoint
import com.peldelia.data.remote.BundleProduct as CustomerAttribute
import com.peldelia.data.remote.CustomerPointDetails
import com.peldelia.data.remote.ProductResponse
import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.ui.main.home.ProductAdapter
import com.peldelia.utils.AuthStore
import com.peldelia.utils.OrderEditor
import com.peldelia.utils.PreferenceStore
import javax.inject.Inject
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import rx.RxUtils

class OrderPresenter(view: BasketView) : BasePresenter<BasketView>(view), OrderContract {

    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var authManager: AuthStore

    @Inject
    lateinit var storage: PreferenceStore

    /**
     * Each basket request reads this before it is sent, so it has to be assigned before the first
     * such call, or Kotlin throws UninitializedPropertyAccessException; each successful reply
     * replaces it.
     */
    lateinit var calculated: CalculatedOrder

    /**
     * Counts the requests started through showLoading that have not yet reached hideLoading.
     */
    private var loadingCount: Int = 0

    /**
     * Only the latest request is held here; every request is also kept in disposables, so onStop disposes them all.
     */
    private val disposables = CompositeDisposable()
    private var subscription: Disposable? = null
        set(value) {
            field = value
            // A null assignment changes only the field; nothing is removed from disposables.
            value?.let { disposables.add(it) }
        }

    var products: ArrayList<ProductAdapter.ProductItem>? = null

    var countDeposit = 0
    var maxCountDeposit = 0

    @Inject
    lateinit var handler: ErrorMessageProvider

    override fun changeBasketItem(
        item: String,
        action: OrderEditor.OrderAction,
        deliveryTime: String?,
        isDelivery: Boolean?,
        number: Int?,
        orderItemOptions: ArrayList<ItemOption>?,
        isBundle: Boolean?,
        isShopProduct: Boolean,
        customerProductAttributes: List<CustomerAttribute>?
    ) {
        // Only a plain add is checked here: an isBundle of null or true, and every other action,
        // go straight to the request.
        if (action == OrderEditor.OrderAction.ADD && isBundle == false) {
            val findItem =
                calculated.items.firstOrNull { it.productCode == item }
            if (findItem != null) {
                // When products is null or has no entry with this id, the limit check is skipped
                // and the request is still sent.
                val productList = products?.filter { it.id == item }
                if (!productList.isNullOrEmpty()) {
                    // The product already has its maximum quantity in the basket; a maximum of 0 sets no limit
                    if (productList[0].maxCount > 0 && findItem.count >= productList[0].maxCount) {
                        // Without a context no message is shown, but the add is still refused by
                        // the return below.
                        view.context?.let {
                            view.showError(
                                String.format(
                                    it.resources.getString(R.string.cart_out_of_max_count),
                                    productList[0]?.maxCount.toString()
                                )
                            )
                        }
                        return
                    }
                }
            }
        }

        // The line count is taken before the request, so onItemAdded fires only when the reply has
        // more lines, for example 2 lines growing to 3; raising the count of an existing line does
        // not trigger it.
        val prevSize = calculated.items.size
        showLoading()
        // The coupon falls back to an empty string, delivery to false and the quantity to 1 when
        // they are not given.
        subscription = RxUtils.subscribe(
            service.calculateOrder(
                OrderEditor.applyAction(
                    item,
                    action,
                    calculated,
                    listOf(coupon ?: ""),
                    storage.spendPointAmount,
                    isDelivery ?: false,
                    deliveryTime,
                    number ?: 1,
                    orderItemOptions,
                    authManager.addressCode,
                    isShopProduct,
                    customerProductAttributes
                )
            ), { order: CalculatedOrder ->
                hideLoading()
                if (order.items.size > prevSize) view.onItemAdded()
                calculated = order
                authManager.saveBasket(order)
                view.showItems(calculated.items)
                view.showCalculatedOrder(calculated)
                // The badge shows the total number of units, not lines: lines with counts 2 and 3
                // show 5.
                view.showItemCount(calculated.items.sumBy { it.count })
                view.showTotal(order.totalPrice)
            }) {
            Log.d("ERROR", it.message.orEmpty())
            hideLoading()
            // A failed change leaves `calculated` as it was, but clears the deposit flag.
            isDepositCalculated = false
            view.showError(handler.getErrorMessage(it))
        }
    }

    override fun onStart() {
        super.onStart()
        // The cached product response is reloaded from storage each time the presenter starts.
        productResponse = storage.productResponse
    }

    var coupon: String? = null
    private var couponMessage : String? = null

    var isDepositCalculated = false
    var isOtherBrand: Boolean? = false
    var isDeposit = false
    var otherDepositProductCode = ""
    var ownerDepositProductCode = ""
    var unitType = ""
    var deviceId = ""


    override fun onStop() {
        super.onStop()
        // Every request still running is disposed, so their hideLoading calls will not come.
        disposables.clear()
        // The cleared requests will never call hideLoading, so the counter is reset here;
        // otherwise the next showLoading would not see 0 and would not turn loading on.
        loadingCount = 0
    }


    /**
     * Sends a request that is already built instead of deriving one from `calculated`. Unlike the
     * other basket calls, a failure here also clears the saved basket.
     */
    override fun calculate(calculate: CalculateOrder) {

        val prevSize = calculated.items.size
        showLoading()

        subscription =
            RxUtils.subscribe(service.calculateOrder(calculate), { order: CalculatedOrder ->
                    calculated = order
                    authManager.saveBasket(order)
                    hideLoading()

                    view.showItems(calculated.items)
                    view.showCalculatedOrder(calculated)

                    if (calculated.items.size > prevSize)
                        view.onItemAdded()
                    view.showItemCount(calculated.items.sumBy { it.count })
                    view.showTotal(order.totalPrice)
                }) {
                    hideLoading()
                    view.showError(handler.getErrorMessage(it))
                    authManager.clearBasket()
                }
    }

    /**
     * Loading turns off only when the last counted request ends: with 2 in flight the first reply
     * leaves 1 and loading stays on, and the second reaches 0. The clamp keeps a call with no
     * matching showLoading from pushing the count below 0.
     */
    private fun hideLoading() {
        loadingCount -= 1
        if (loadingCount <= 0) {
            loadingCount = 0
            view.setLoading(false)
        }
    }

    /**
     * Only the move from 0 to 1 tells the view to start loading, so overlapping requests do not
     * repeat the call.
     */
    private fun showLoading() {
        if (loadingCount == 0) {
            view.setLoading(true)
        }
        loadingCount += 1
    }

    /**
     * The request carries the coupon passed in, together with the stored point amount. On success
     * that coupon is saved as the promo code, but the coupon field is not changed.
     */
    override fun applyCoupon(coupon: String) {
        showLoading()
        subscription =
            RxUtils.subscribe(
                service.calculateOrder(
                    OrderEditor.copyOrderWithCampaign(
                        calculated,
                        listOf(coupon),
                        authManager.addressCode,
                        storage.spendPointAmount
                    )
                ), { order: CalculatedOrder ->
                hideLoading()
                this.storage.setPromoCode(coupon)
                calculated = order
                authManager.saveBasket(order)
                view.showItems(calculated.items)
                view.showCalculatedOrder(calculated)
                view.showTotal(order.totalPrice)

                // An empty message is not shown.
                if (order.message.isNotEmpty()) {
                    view.showCouponMessage(order.message )
                }

            }, {
                // On failure the coupon field and the stored promo code are both emptied, so later
                // requests go out without this coupon.
                view.resetDiscountInput(true)
                this.coupon = ""
                this.storage.setPromoCode("")

                hideLoading()
                view.showError(handler.getErrorMessage(it))
            })
    }

    /**
     * Uses the coupon field, not the stored promo code, and passes the point amount as the note
     * argument. It is saved only after the server accepts it.
     */
    fun spendPoints(spendPointAmount: String) {
        showLoading()
        subscription =
            RxUtils.subscribe(
                service.calculateOrder(
                    OrderEditor.copyOrderWithCampaign(
                        calculated,
                        listOf(this.coupon ?: ""),
                        authManager.addressCode,
                        note = spendPointAmount
                    )
                ), { order: CalculatedOrder ->
                hideLoading()
                storage.setSpendPointAmount(spendPointAmount)
                calculated = order
                authManager.saveBasket(order)
                view.showItems(calculated.items)
                view.showCalculatedOrder(calculated)
                view.showTotal(order.totalPrice)
                if (order.message.isNotEmpty()) {
                    view.showCouponMessage(order.message)
                }
            }, { error: Throwable ->
                view.resetDiscountInput(false)
                // After a failure the stored amount is reset to 0.0, so later requests spend no
                // points.
                storage.setSpendPointAmount("0.0")
                hideLoading()
                view.showError(handler.getErrorMessage(error))
            })

    }

    var minBasketAmount = 0
    var minSpendPointBasketAmountLimit = 0
    var minBasketPointAmount = 0
    var conversionRate = 0

    var settingsText: List<String> = listOf()

    /**
     * Filled from the point details by fetchCustomerPoints; the view is shown the balance from
     * fetchCurrentPoint instead.
     */
    var currentPoint = 0.0

    var productResponse: ProductResponse? = null

    /**
     * Stores the campaign limits and conversion rate, then starts fetchCurrentPoint. On success it
     * leaves loading on and lets that call end it.
     */
    fun fetchCampaignSettings() {
        subscription = RxUtils.subscribe(service.getCampaignSettings(), { campaignSettings: CampaignSettings ->
                minBasketAmount = campaignSettings.minBasketAmount.toInt()
                minSpendPointBasketAmountLimit = campaignSettings.minSpendPointBasketAmountLimit.toInt()
                minBasketPointAmount = campaignSettings.minBasketPointAmount.toInt()
                conversionRate = campaignSettings.conversionRate.toInt()
                settingsText = campaignSettings.settingsText

                view.showConversionRate(conversionRate)
                fetchCurrentPoint()
            }) {
                hideLoading()
                view.showError(handler.getErrorMessage(it))
            }
    }

    fun fetchCurrentPoint() {
        // Ends the one loading step opened by fetchCustomerPoints, whether the call succeeds or
        // fails.
        subscription = RxUtils.subscribe(service.getCurrentPoint(), { response: CurrentPoint ->
                view.showCurrentPoint(response.currentPoint.toString())
                hideLoading()
            }) {
                hideLoading()
                view.showError(handler.getErrorMessage(it))
            }
    }

    /**
     * The only showLoading in the point chain; the three requests run one after another, and each
     * one replaces subscription.
     */
    fun fetchCustomerPoints() {
        showLoading()
        subscription = RxUtils.subscribe(service.getCustomerPointDetails(), { offerResponse: CustomerPointDetails ->
            currentPoint = offerResponse.totalPointAmount
            fetchCampaignSettings()
        }) {
            hideLoading()
            view.showError(handler.getErrorMessage(it))
        }
    }
}
