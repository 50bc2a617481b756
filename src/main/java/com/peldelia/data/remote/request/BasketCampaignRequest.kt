/*
 * Basket payload of ordered lines plus an optional dealer code; Gson writes each private field
 * under its SerializedName key rather than its Kotlin name.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class BasketCampaignRequest(
    @SerializedName("Orders")
    private val orders: List<CampaignItem>,

    @SerializedName("DealerCode")
    private val dealerCode: String?
) {
    /**
     * One basket line: count, product code and benefit flag are required, while unit type and
     * price may be null.
     */
    data class CampaignItem(
        @SerializedName("Count")
        private var count: Int,
        @SerializedName("ProductCode")
        private val productCode: String,
        @SerializedName("IsBenefit")
        private val isBenefit: Boolean,
        @SerializedName("UnitType")
        private val unitType: String?,
        @SerializedName("Price")
        private val price: Double?
    )
}
