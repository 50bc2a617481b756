/*
 * Holds one stored address as Gson maps it from JSON keys.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The city and county codes are kept as Strings. The two Boolean flags default to false when their
 * keys are absent, since Gson sets fields by reflection.
 */
data class SavedAddress(
    @SerializedName("Code")
    val code: String,
    @SerializedName("CityCode")
    val cityCode: String,
    @SerializedName("CountyCode")
    val countyCode: String,
    @SerializedName("AddressDescription")
    val addressDescription: String,
    @SerializedName("AddressTag")
    val addressTag: String,
    @SerializedName("IsDefault")
    val isDefault: Boolean,
    @SerializedName("IsMobilePayment")
    val isMobilePayment: Boolean
)
