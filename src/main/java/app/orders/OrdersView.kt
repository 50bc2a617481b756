/*
 * Lets the presenter toggle a loading state, report an error text and hand over fetched order
 * records.
 */
package app.orders

import com.peldelia.core.ContextProvider
import com.peldelia.data.remote.OrderRecord

/**
 * Order list callbacks of OrdersPresenter.
 */
interface OrdersView : ContextProvider {

    fun setLoading(loading: Boolean)

    fun showError(msg: String)

    fun showOrders(items: List<OrderRecord>)
}
