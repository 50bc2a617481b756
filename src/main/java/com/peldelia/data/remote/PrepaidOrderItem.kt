/*
 * Describes one product line of a prepaid order; all fields are private, so only serialization and
 * generated members read them.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class PrepaidOrderItem(
    @SerializedName("ProductCode") private val productCode: String,
    @SerializedName("Count") private val count: Int,
    @SerializedName("IsBenefit") private val isBenefit: Boolean,
    @SerializedName("UnitType") private val unitType: String,
    @SerializedName("Price") private val price: Double
)
