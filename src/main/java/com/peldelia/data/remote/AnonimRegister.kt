/*
 * Request body for registering without an account. Gson writes each property under the PascalCase
 * key in its annotation. It covers contact details, an address given as city, county, district and
 * street ids plus free-text parts, and two consent flags.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The constructor requires every field, and the location ids are strings, so Gson writes them as
 * JSON strings.
 */
data class AnonimRegister(
    @SerializedName("MobilePhone")
    val mobilePhone: String,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("Email")
    val email: String,
    @SerializedName("CityId")
    val cityId: String,
    @SerializedName("CountyId")
    val countyId: String,
    @SerializedName("DistrictId")
    val districtId: String,
    @SerializedName("StreetId")
    val streetId: String,
    @SerializedName("AddressDescription")
    val addressDescription: String,
    @SerializedName("AddressTag")
    val addressTag: String,
    @SerializedName("DoorNumber")
    val doorNumber: String,
    @SerializedName("HouseName")
    val houseName: String,
    @SerializedName("HouseNumber")
    val houseNumber: String,
    @SerializedName("IsEmailAccept")
    val isEmailAccept: Boolean,
    @SerializedName("IsSmsAccept")
    val isSmsAccept: Boolean
)
