/*
 * Gson model of campaign and point settings. Each limit and the point conversion rate arrives as a
 * string, so callers must parse them before doing arithmetic.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class CampaignSettings(
    @SerializedName("MinPointEarnBasketLimit")
    val minBasketAmount: String,
    @SerializedName("MinSpendPointLimit")
    val minBasketPointAmount: String,
    @SerializedName("PointTLConversionRate")
    val conversionRate: String,
    @SerializedName("MinSpendPointBasketAmountLimit")
    val minSpendPointBasketAmountLimit: String,
    @SerializedName("SettingsText")
    val settingsText: List<String>
)
