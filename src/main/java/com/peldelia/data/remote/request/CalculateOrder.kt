/*
 * Order body for price calculation: a list of item lines plus an optional address, a campaign
 * selection and flags. Only the items must be passed, because every other field has a default.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName
import com.peldelia.data.remote.BundleProduct

data class CalculateOrder(
    @SerializedName("OrderItemList")
    private val items: List<Item>,

    @SerializedName("AddressCode")
    private val addressCode: String? = null,

    @SerializedName("SelectCampaignCode")
    private val selectCampaignCode: List<String> = listOf(""),

    @SerializedName("FastOrder")
    private val isTemplate: Boolean = false,

    @SerializedName("SpendPointAmount")
    private val note: String? = null,
) {
    /**
     * One order line. bundleProducts has no default and must be passed, though it may be null.
     * Unit type falls back to null and the other-brand deposit flag to false.
     */
    data class Item(
        @SerializedName("Count")
        var count: Int,

        @SerializedName("ProductCode")
        val productCode: String,

        @SerializedName("IsBenefit")
        val isBenefit: Boolean,

        @SerializedName("UnitType")
        val unitType: String? = null,

        @SerializedName("IsOtherBrandDeposit")
        private val isOtherBrandDeposit: Boolean? = false,

        @SerializedName("BundleProductList")
        private var bundleProducts: List<BundleProduct>?
    )
}
