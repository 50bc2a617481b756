/*
 * Carries address fields for Gson to serialize under capitalized JSON keys.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String defaulting to null, so a caller can build this with only the
 * named fields it has. StreetCode and OldStreetCode are separate, independent fields. Nothing here
 * checks which fields are present or how they relate.
 */
data class UpdateAddress (
    @SerializedName("StreetCode") val streetCode: String? = null,
    @SerializedName("OldStreetCode") val oldStreetCode: String? = null,
    @SerializedName("HouseNumber") val houseNumber: String? = null,
    @SerializedName("DoorNumber") val doorNumber: String? = null,
    @SerializedName("HouseName") val houseName: String? = null,
    @SerializedName("AddressCode") val addressCode: String? = null,
    @SerializedName("AddressDescription") val addressDescription: String? = null,
    @SerializedName("AddressTag") val addressTag: String? = null,
    @SerializedName("Phone") val phone: String? = null,
    @SerializedName("DealersCode") val dealersCode: String? = null,
    @SerializedName("CityCode") val cityCode: String? = null,
    @SerializedName("CountyCode") val countyCode: String? = null,
    @SerializedName("DistrictCode") val districtCode: String? = null
)
