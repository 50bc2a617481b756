/*
 * Declares what a basket screen does for its presenter: set up the list, show loading, the items
 * and totals, and alerts or errors.
 */
package app.order.basket

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.CalculatedOrder

/**
 * The basket screen's side of OrderBasketPresenter.
 */
interface BasketView : ContextProvider {

    fun setupBasketList()

    fun showLoading(isLoading: Boolean)

    fun renderItems(items: List<CalculatedOrder.Item>)

    fun showTotals(calculated: CalculatedOrder)

    fun showAlert(message: String)

    fun showError(message: String)
}
