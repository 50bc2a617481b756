/*
 * Request body for adding an address, with every field written under its capitalized JSON key. All
 * fields default to null, and with Gson's default settings null fields are left out, so a caller
 * can set only the codes it has.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. The private vals
 * have no getters, so only Gson or the class itself reads them.
 */
data class AddAddress constructor(
    @SerializedName("StreetCode") private val streetCode: String? = null,
    @SerializedName("HouseNumber") private val houseNumber: String? = null,
    @SerializedName("DoorNumber") private val doorNumber: String? = null,
    @SerializedName("HouseName") private val houseName: String? = null,
    @SerializedName("AddressDescription") private val addressDescription: String? = null,
    @SerializedName("AddressTag") private val addressTag: String? = null,
    @SerializedName("Phone") private val phone: String? = null,
    @SerializedName("CityCode") private val cityCode: String? = null,
    @SerializedName("CountyCode") private val countyCode: String? = null,
    @SerializedName("DistrictCode") private val districtCode: String? = null
)
