/*
 * Bundles a whole order submission into one request body that Gson serializes, each property under
 * the PascalCase key named in its annotation.
 */
package com.peldelia.data.remote.request

import com.peldelia.data.remote.CardSpent
import com.peldelia.data.remote.OrderItem

import com.google.gson.annotations.SerializedName

/**
 * Several properties are private, so other code can set them only through the constructor, yet
 * Gson still writes them because the annotation targets the backing field; note that points
 * travels as a String and itemRangeId as an Int.
 */
data class Order(
    @field:SerializedName("OrderItemList") var items: List<OrderItem>,
    @field:SerializedName("SelectCampaignCode") var campaigns: ArrayList<String>,
    @field:SerializedName("SpendPointAmount") private var points: String,
    @field:SerializedName("CreditCardSpentModel") var creditCard: CardSpent,
    @field:SerializedName("Date") private var date: String,
    @field:SerializedName("AddressCode") private var addressCode: String,
    @field:SerializedName("Description") private var description: String,
    @field:SerializedName("IsNextTimeDelivery") var nextTimeDelivery: Boolean,
    @field:SerializedName("ItemRangeId") private var itemRangeId: Int,
    @field:SerializedName("IpAddress") private var ipAddress: String,
    @field:SerializedName("PaymentMethod") private var paymentMethod: String
)
