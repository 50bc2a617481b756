package com.peldelia.data.remote

import e9.c_2

data class BasketCampaignList(
    @c_2("RequiredCampaigns")
    val requiredCampaigns: List<BasketCampaign>
) {
    /**
     * Every field defaults to null, so any of them may be absent.
     */
    data class BasketCampaign(
         @c_2("ProductCode")
        val productCode: String? = null,
         @c_2("Name")
        val name: String? = null,
         @c_2("Amount")
        val amount: Double? = null,
         @c_2("UnitType")
        val unitType: String? = null
    )
}
