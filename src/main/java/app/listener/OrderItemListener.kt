package app.listener

import com.peldelia.utils.OrderEditor

/**
 * A basket row action. itemJson is the row's CalculatedOrder.Item as Gson JSON; isAllErase is true
 * for the bundle and alternatives actions.
 */
fun interface OrderItemListener {
    fun onItemAction(
        action: OrderEditor.OrderAction,
        itemJson: String,
        isAllErase: Boolean,
        unitType: String,
        isBundle: Boolean
    )
}
