package com.peldelia.ui.main.order.basket

import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.utils.OrderEditor

/**
 * Basket screen edits. items carries the deposit lines sent with a deposit choice; isDeposit marks
 * that request, and only a plain add (isDeposit false) is checked against the product's maximum.
 */
interface BasketOrderCalculator {

    fun calculateOrder(
        productCode: String,
        action: OrderEditor.OrderAction,
        selectUnitTypeCode: String? = null,
        allowSelectUnitType: Boolean? = false,
        selectedQuantity: Int? = null,
        items: ArrayList<CalculateOrder.Item>? = null,
        isDeposit: Boolean? = null
    )

    fun applyCoupon(coupon: String)
}
