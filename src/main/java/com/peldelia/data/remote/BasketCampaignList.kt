/*
 * Gson model of the RequiredCampaigns array. Every campaign field defaults to null, so any of them
 * may be null and callers must handle that.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class BasketCampaignList(
    @SerializedName("RequiredCampaigns")
    val requiredCampaigns: List<BasketCampaign>
) {
    data class BasketCampaign(
         @SerializedName("ProductCode")
        val productCode: String? = null,
         @SerializedName("Name")
        val name: String? = null,
         @SerializedName("Amount")
        val amount: Double? = null,
         @SerializedName("UnitType")
        val unitType: String? = null
    )
}
