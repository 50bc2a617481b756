/*
 * Lets the presenter drive an order preview: a loading flag, success or error messages, and
 * product rows built for OrderItemAdapter.
 */
package app.orders2

import com.peldelia.core.ContextProvider
import com.peldelia.ui.main.order.OrderItemAdapter

/**
 * Order preview callbacks of OrderPresenter.
 */
interface OrderPreviewView : ContextProvider {

    fun showLoading(isLoading: Boolean)

    fun showSuccess(message: String)

    fun showError(message: String)

    fun showProducts(ordersList: List<OrderItemAdapter.OrderListItem>)
}
