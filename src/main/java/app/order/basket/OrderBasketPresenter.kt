/*
 * Drives the basket screen by keeping the last server-calculated order in calculated and sending
 * edited copies of it to service.saveBasket. On success the returned order replaces calculated, is
 * saved through authManager and is pushed to the view as items and totals. On failure the view
 * gets an error message from handler. Only one request runs at a time, because each new call
 * disposes the previous subscription and onStop disposes the pending one. The injected lateinit
 * fields and calculated must be assigned before calculateOrder or applyCoupon runs, or Kotlin
 * throws on first access.
 */
package app.order.basket

import android.util.Log
import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.ProductResponse
import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.ui.main.home.ProductAdapter
import com.peldelia.ui.main.order.basket.BasketOrderCalculator
import com.peldelia.utils.AuthStore
import com.peldelia.utils.OrderEditor
import com.peldelia.utils.PreferenceStore
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import com.peldelia.R
import rx.subscribeWithCallbacks

class OrderBasketPresenter(view: BasketView):BasePresenter<BasketView>(view), BasketOrderCalculator {

    lateinit var service:RemoteApiService
    lateinit var handler: ErrorMessageProvider
    lateinit var storage: PreferenceStore
    var coupon: String? = null
    var isDeposit:Boolean=false
    var isOtherBrand: Boolean?=false
    var productResponse:ProductResponse?=null
    var maxCountDeposit=0
    var countDeposit=0
    var products:ArrayList<ProductAdapter.ProductItem>?=null
    var isDepositCalculated = false
    var otherDepositProductCode:String=""
    var ownerDepositProductCode:String=""
    var unitType=""
    var deviceId=""
    var couponMessage:String?=null
    lateinit var authManager: AuthStore
    /**
     * Every edit and coupon request is built from this order, so it must hold the server's latest
     * result.
     */
    lateinit var calculated:CalculatedOrder
    /**
     * Holds only the latest request; an earlier one is disposed when replaced.
     */
    private var subscription: io.reactivex.disposables.Disposable? = null
    override fun onStart() {
        super.onStart()
        // The stored product response is reloaded each time the screen starts.
        productResponse=storage.productResponse
    }

    override fun onStop() {
        super.onStop()
        // Disposing here keeps a late response from updating a stopped view.
        subscription?.dispose()
    }

    override fun calculateOrder(productCode:String,action:OrderEditor.OrderAction,selectUnitTypeCode:String?,allowSelectUnitType:Boolean? ,selectedQuantity:Int?,items:ArrayList<CalculateOrder.Item>?,isDeposit:Boolean?) {
        // A null isDeposit skips the limit check just as true does.
        if(action==OrderEditor.OrderAction.ADD && isDeposit==false) {
            // Refuse to add more of a product once the basket already holds its maximum quantity
            if (calculated.items.firstOrNull { it.productCode == productCode } != null) {
                // If products is null, productItem is null and the limit never matches. If no
                // entry has this code, productItem is null as well.
                var productItem=products?.filter {it.id==productCode }?.firstOrNull()
                // Blocks once the quantity reaches or passes the maximum. For example, quantity 5
                // with maxQuantity 5 stops the add. A maximum of 0 sets no limit.
                if (productItem?.maxCount?.let { max -> max > 0 && calculated.items.firstOrNull { it.productCode == productCode }!!.count >= max } == true) {
                    // With no context no message is shown, but the return below still cancels the
                    // add.
                    view.getContext()?.let {
                        val message = String.format(it.resources.getString( R.string.basket_max_quantity), productItem?.maxCount.toString())
                        view.showError(message)
                    }
                    return

                }
            }
        }
        view.showLoading(true)

        // Disposing first stops a slower earlier response from overwriting calculated after a
        // newer one.
        subscription?.dispose()
        // A null coupon is sent as one empty string. The count defaults to 1, and isBenefit is
        // true only when allowSelectUnitType is exactly true, so null counts as false.
        subscription = service.saveBasket(OrderEditor.applyAction(productCode,action,calculated, listOf(coupon.orEmpty()),
        isBenefit = allowSelectUnitType==true, unitType = selectUnitTypeCode, count = selectedQuantity?:1, items = items, addressCode = authManager.addressCode, isAddNew = false, bundleProducts = ArrayList())).subscribeWithCallbacks( {onCalculated(it)},{onCalculateFailed(it)})
    }

    /**
     * The coupon field is not changed here. The code is stored as the promo code only after the
     * server accepts it.
     */
    override fun applyCoupon(coupon: String) {
        view.showLoading(true)
        subscription?.dispose()
        subscription = service.saveBasket(OrderEditor.copyOrderWithCampaign(calculated, listOf(coupon),
            authManager.addressCode)).subscribeWithCallbacks(
            {onCouponApplied(coupon, it) }, {onCouponFailed(it) })
    }

    private fun onCalculated(it: CalculatedOrder) {
        view.showLoading(false)
        // The result replaces the local basket, so the next edit starts from the server's totals
        // and items.
        calculated = it
        authManager.saveBasket(it)
        view.renderItems(it.items)
        view.showTotals(calculated)
    }

    private fun onCalculateFailed(it: Throwable) {
        Log.d("ERROR", it.message.orEmpty())
        view.showLoading(false)
        // Clearing this flag on failure means the deposit state is treated as not calculated until
        // a later success.
        isDepositCalculated = false
        view.showError(handler.getErrorMessage(it))
    }

    /**
     * x is the coupon code that was sent, and it is stored only on success.
     */
    private fun onCouponApplied(x: String, it: CalculatedOrder) {
        view.showLoading(false)
        storage.setPromoCode(x)
        calculated = it
        authManager.saveBasket(it)
        view.renderItems(calculated.items)
        view.showTotals(calculated)
        // The server message is shown only when it is not empty.
        if(it.message.isNotEmpty())
            view.showAlert(it.message)
    }

    private fun onCouponFailed(it: Throwable) {
        // Clearing coupon makes later calculateOrder calls send an empty coupon.
        coupon = null
        view.showLoading(false)
        view.showError(handler.getErrorMessage(it))
    }

    companion object {
    }
}
