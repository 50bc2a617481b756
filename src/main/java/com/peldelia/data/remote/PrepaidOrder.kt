/*
 * Gathers the items, campaign codes, card data, address code and description of a prepaid order
 * under fixed JSON keys.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field is private, so after construction only serialization and the generated toString and
 * equals read them.
 */
data class PrepaidOrder(
    @SerializedName("OrderItemList") private var items: List<PrepaidOrderItem>,
    @SerializedName("SelectCampaignCode") private var campaigns: ArrayList<String>,
    @SerializedName("CreditCardSpentModel") private var creditCard: CardSpent,
    @SerializedName("AddressCode") private var addressCode: String,
    @SerializedName("Description") private var description: String
)
