package com.peldelia.ui.main.order.product

import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.utils.OrderEditor

/**
 * Product screen basket edits. Omitted arguments: no unit type, not fixed price, no quantity (the
 * presenter counts it as 1), no extra items and no point use.
 */
interface ProductOrderCalculator {

    fun calculateOrder(
        productId: String,
        orderAction: OrderEditor.OrderAction,
        packageId: String? = null,
        isFixedPrice: Boolean? = false,
        quantity: Int? = null
    )

    fun calculateOrder(
        productId: String,
        orderAction: OrderEditor.OrderAction,
        packageId: String? = null,
        isFixedPrice: Boolean? = false,
        quantity: Int? = null,
        time: ArrayList<CalculateOrder.Item>? = null,
        usePoint: Boolean? = null
    )
}
