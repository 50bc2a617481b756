/*
 * Holds one order decoded from JSON, with each @SerializedName key mapping a response field onto a
 * property and the nested Item class decoding each entry of the OrderItems array. Nullable types
 * mark the fields that may be null after decoding: description, estimated time and the two Firsat
 * fields of an item. Private properties such as orderChannel and addressTag are still filled by
 * Gson field reflection and count in equals, hashCode and toString, but other code cannot read
 * them.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * status is a var, so it can be replaced in place after decoding.
 */
data class OrderRecord(
    @SerializedName("CancelStatus") val isCanceled: Boolean,
    @SerializedName("DealersCode") val dealersCode: String,
    @SerializedName("AddressCode") val addressCode: String,
    @SerializedName("OrderChannel") private var orderChannel: String,
    @SerializedName("OrderCode") val orderCode: String,
    @SerializedName("OrderDate") val orderDate: String,
    @SerializedName("OrderItems") val orderItems: List<Item>,
    @SerializedName("OrderTime") val orderTime: String,
    @SerializedName("OrderDescription") val orderDescription: String?,
    @SerializedName("OrerStatus") var status: String,
    @SerializedName("mobilePayment") val isMobilePayment: Boolean,
    @SerializedName("nextDatedOrder") val isNextDatedOrder: Boolean,
    @SerializedName("addressTag") private var addressTag: String,
    @SerializedName("addressText") val addressText: String,
    @SerializedName("estimatedTime") val estimatedTime: String?,
    @SerializedName("xcord") val xcord: String,
    @SerializedName("ycord") val ycord: String,
    @SerializedName("refreshLocation") val refreshLocation: Int,
    @SerializedName("whatsppActive") val whatsppActive: Boolean,
    @SerializedName("orderTackingActive") val orderTackingActive: Boolean
) {
    /**
     * One entry of OrderItems, matched by its capitalized JSON keys.
     */
    data class Item(
        @SerializedName("Count") val count: Int,
        @SerializedName("Image") val image: String,
        @SerializedName("IsBenefit") val isBenefit: Boolean,
        @SerializedName("IsOtherBrandDeposit") private val isOtherBrandDeposit: Boolean,
        @SerializedName("Name") val name: String,
        @SerializedName("ProductCode") val productCode: String,
        @SerializedName("UnitType") val unitType: String,
        @SerializedName("FirsatAdi") val firsatAdi: String?,
        @SerializedName("FirsatResim") val firsatResim: String?
    )
}
