/*
 * JSON model of one saved address: Gson fills the mutable properties by key, and the class
 * hand-writes its value semantics. Equals, hashCode and toString all walk the same twenty
 * properties in the same order. Two instances are equal only when every code, name and text and
 * both flags match, so any changed field makes a different address.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

class Address {
    @SerializedName("CityCode")
    var cityCode: String? = null
    @SerializedName("DistrictName")
    var districtName: String? = null
    @SerializedName("CountyCode")
    var countyCode: String? = null
    @SerializedName("DistrictCode")
    var districtCode: String? = null
    @SerializedName("StreetCode")
    var streetCode: String? = null
    @SerializedName("AddressCode")
    var addressCode: String? = null
    @SerializedName("HouseNumber")
    var houseNumber: String? = null
    @SerializedName("DoorNumber")
    var doorNumber: String? = null
    @SerializedName("HouseName")
    var houseName: String? = null
    @SerializedName("AddressDescription")
    var addressDescription: String? = null
    @SerializedName("AddressTag")
    var addressTag: String? = null
    @SerializedName("Phone")
    var phone: String? = null
    @SerializedName("DealersCode")
    var dealersCode: String? = null
    @SerializedName("FullName")
    var fullName: String? = null
    /**
     * The type is inferred as Boolean from the initializer. Since the class has a no-argument
     * constructor, a response without this key leaves it false, and the same holds for isDefault.
     */
    @SerializedName("IsMobilePayment")
    var isMobilePayment = false
    @SerializedName("IsDefault")
    var isDefault = false
    @SerializedName("CityName")
    var cityName: String? = null
    @SerializedName("CountyName")
    var countyName: String? = null
    @SerializedName("Code")
    var code: String? = null
    @SerializedName("AddressText")
    var addressText: String? = null

    /**
     * Kotlin's == on nullable Strings treats two nulls as equal. A property added to the class has
     * to be added here, in hashCode and in toString to keep the three in step.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false

        if (cityCode != other.cityCode) return false
        if (districtName != other.districtName) return false
        if (countyCode != other.countyCode) return false
        if (districtCode != other.districtCode) return false
        if (streetCode != other.streetCode) return false
        if (addressCode != other.addressCode) return false
        if (houseNumber != other.houseNumber) return false
        if (doorNumber != other.doorNumber) return false
        if (houseName != other.houseName) return false
        if (addressDescription != other.addressDescription) return false
        if (addressTag != other.addressTag) return false
        if (phone != other.phone) return false
        if (dealersCode != other.dealersCode) return false
        if (fullName != other.fullName) return false
        if (isMobilePayment != other.isMobilePayment) return false
        if (isDefault != other.isDefault) return false
        if (cityName != other.cityName) return false
        if (countyName != other.countyName) return false
        if (code != other.code) return false
        if (addressText != other.addressText) return false

        return true
    }

    /**
     * The hash is built by multiplying the running result by 31 and adding each property's hash,
     * with a null string adding 0. Equal instances get equal hashes because the same properties
     * feed both methods.
     */
    override fun hashCode(): Int {
        var result = cityCode?.hashCode() ?: 0
        result = 31 * result + (districtName?.hashCode() ?: 0)
        result = 31 * result + (countyCode?.hashCode() ?: 0)
        result = 31 * result + (districtCode?.hashCode() ?: 0)
        result = 31 * result + (streetCode?.hashCode() ?: 0)
        result = 31 * result + (addressCode?.hashCode() ?: 0)
        result = 31 * result + (houseNumber?.hashCode() ?: 0)
        result = 31 * result + (doorNumber?.hashCode() ?: 0)
        result = 31 * result + (houseName?.hashCode() ?: 0)
        result = 31 * result + (addressDescription?.hashCode() ?: 0)
        result = 31 * result + (addressTag?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (dealersCode?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flags move the hash even
        // when every string is null. With all earlier strings null, the result is 0 before this
        // line and 1237 after it. When both flags are false, the next line makes it 31*1237+1237 =
        // 39584.
        result = 31 * result + isMobilePayment.hashCode()
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + (countyName?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (addressText?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property in declaration order, with null values shown as the text null.
     */
    override fun toString(): String {
        return "Address(cityCode=$cityCode, districtName=$districtName, countyCode=$countyCode, districtCode=$districtCode, streetCode=$streetCode, addressCode=$addressCode, houseNumber=$houseNumber, doorNumber=$doorNumber, houseName=$houseName, addressDescription=$addressDescription, addressTag=$addressTag, phone=$phone, dealersCode=$dealersCode, fullName=$fullName, isMobilePayment=$isMobilePayment, isDefault=$isDefault, cityName=$cityName, countyName=$countyName, code=$code, addressText=$addressText)"
    }
}
