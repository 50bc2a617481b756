package basket

import com.peldelia.data.remote.BundleProduct
import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.utils.OrderEditor

/**
 * The basket edits of basket.OrderPresenter. Each one recalculates the order on the server.
 */
interface OrderContract {

    fun changeBasketItem(
        item: String,
        action: OrderEditor.OrderAction,
        deliveryTime: String?,
        isDelivery: Boolean?,
        number: Int?,
        orderItemOptions: ArrayList<CalculateOrder.Item>?,
        isBundle: Boolean?,
        isShopProduct: Boolean,
        customerProductAttributes: List<BundleProduct>?
    )

    fun calculate(calculate: CalculateOrder)

    fun applyCoupon(coupon: String)
}
