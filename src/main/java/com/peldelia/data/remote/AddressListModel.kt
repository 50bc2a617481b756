/*
 * Wraps a list of addresses with a refresh flag, a dealer code and an address code, under
 * lower-case JSON keys unlike the capitalized ones in Address. Every property has a non-null
 * initializer. An instance built without data therefore holds an empty list, false, an empty
 * string and 0.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

class AddressListModel {
    @SerializedName("addressList")
    var addressList: List<Address> = emptyList()
    @SerializedName("shouldRefresh")
    var shouldRefresh = false
    @SerializedName("dealerCode")
    var dealerCode: String = ""
    @SerializedName("addressCode")
    var addressCode: Short = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressListModel) return false

        // List equality compares the elements pairwise and in order through Address.equals, so the
        // same addresses in a different order are not equal.
        if (addressList != other.addressList) return false
        if (shouldRefresh != other.shouldRefresh) return false
        if (dealerCode != other.dealerCode) return false
        if (addressCode != other.addressCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = addressList!!.hashCode()
        result = 31 * result + shouldRefresh.hashCode()
        result = 31 * result + dealerCode!!.hashCode()
        result = 31 * result + addressCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressListModel(addressList=$addressList, shouldRefresh=$shouldRefresh, dealerCode=$dealerCode, addressCode=$addressCode)"
    }


}
