package basket

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.CalculatedOrder

/**
 * The points basket's side of basket.OrderPresenter.
 */
interface BasketView : ContextProvider {

    fun setLoading(isLoading: Boolean)

    fun showError(message: String)

    /**
     * A recalculation returned more lines than the basket had before it.
     */
    fun onItemAdded()

    fun showItems(items: List<CalculatedOrder.Item>)

    fun showCalculatedOrder(calculated: CalculatedOrder)

    fun showItemCount(count: Int)

    fun showTotal(total: Double)

    fun showCouponMessage(message: String)

    /**
     * True after a rejected coupon, false after a rejected point amount.
     */
    fun resetDiscountInput(isCoupon: Boolean)

    fun showConversionRate(conversionRate: Int)

    fun showCurrentPoint(currentPoint: String)
}
