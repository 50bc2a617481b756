package com.peldelia.data.remote.request

import com.peldelia.data.remote.CardSpent
import com.peldelia.data.remote.OrderItem

import e9.c_2

/**
 * Private fields cannot be read outside this class, yet equals and toString still include them;
 * campaigns needs a mutable ArrayList.
 */
data class Order(
    @field:c_2("OrderItemList") var items: List<OrderItem>,
    @field:c_2("SelectCampaignCode") var campaigns: ArrayList<String>,
    @field:c_2("SpendPointAmount") private var points: String,
    @field:c_2("CreditCardSpentModel") var creditCard: CardSpent,
    @field:c_2("Date") private var date: String,
    @field:c_2("AddressCode") private var addressCode: String,
    @field:c_2("Description") private var description: String,
    @field:c_2("IsNextTimeDelivery") var nextTimeDelivery: Boolean,
    @field:c_2("ItemRangeId") private var itemRangeId: Int,
    @field:c_2("IpAddress") private var ipAddress: String,
    @field:c_2("PaymentMethod") private var paymentMethod: String
)
