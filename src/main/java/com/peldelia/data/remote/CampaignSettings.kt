package com.peldelia.data.remote

import e9.c_2

/**
 * The limits and the conversion rate arrive as Strings, so callers must parse them.
 */
data class CampaignSettings(
    @c_2("MinPointEarnBasketLimit")
    val minPointEarnBasketLimit: String,
    @c_2("MinSpendPointLimit")
    val minSpendPointLimit: String,
    @c_2("PointTLConversionRate")
    val pointTLConversionRate: String,
    @c_2("MinSpendPointBasketAmountLimit")
    val minSpendPointBasketAmountLimit: String,
    @c_2("SettingsText")
    val settingsText: List<String>
)
