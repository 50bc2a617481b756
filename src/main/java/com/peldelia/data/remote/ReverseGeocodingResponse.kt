/*
 * Holds an address resolved from coordinates, split into city, district, neighborhood, street,
 * apartment/door number and postal code, plus one full formatted string. Gson sets each lateinit
 * field from its matching JSON key; a key missing from the reply leaves the field uninitialized,
 * so equals, hashCode and toString, which read all seven fields, would then throw.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

class ReverseGeocodingResponse {

    @SerializedName("City")
    lateinit var City: String

    @SerializedName("District")
    lateinit var District: String

    @SerializedName("Neighborhood")
    lateinit var Neighborhood: String

    @SerializedName("Street")
    lateinit var Street: String

    @SerializedName("AptDoorNo")
    lateinit var AptDoorNo: String

    @SerializedName("PostalCode")
    lateinit var PostalCode: String

    @SerializedName("FullAddress")
    lateinit var FullAddress: String

    /**
     * Compares the fields in declaration order and stops at the first mismatch, so two responses
     * are equal only when all seven strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReverseGeocodingResponse) return false

        if (City != other.City) return false
        if (District != other.District) return false
        if (Neighborhood != other.Neighborhood) return false
        if (Street != other.Street) return false
        if (AptDoorNo != other.AptDoorNo) return false
        if (PostalCode != other.PostalCode) return false
        if (FullAddress != other.FullAddress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = City.hashCode()
        result = 31 * result + District.hashCode()
        result = 31 * result + Neighborhood.hashCode()
        result = 31 * result + Street.hashCode()
        result = 31 * result + AptDoorNo.hashCode()
        result = 31 * result + PostalCode.hashCode()
        result = 31 * result + FullAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReverseGeocodingResponse(City=$City, District=$District, Neighborhood=$Neighborhood, Street=$Street, AptDoorNo=$AptDoorNo, PostalCode=$PostalCode, FullAddress=$FullAddress)"
    }

}
