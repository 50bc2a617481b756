/*
 * Builds an address deletion body by copying five nullable fields from an Address, so any null in
 * the source passes straight through.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName
import com.peldelia.data.remote.Address

data class DeleteAddress(
    @SerializedName("AddressTag")
    private val addressTag: String?,
    @SerializedName("Phone")
    private val phone: String?,
    @SerializedName("AddressCode")
    private val addressCode: String?,
    @SerializedName("DealersCode")
    private val dealersCode: String?,
    @SerializedName("StreetCode")
    private val streetCode: String?
) {
    companion object Factory {
        /**
         * Named arguments tie each Address property to its matching field, so reordering the
         * constructor parameters cannot silently swap these strings.
         */
        fun create(address: Address) = DeleteAddress(
            addressTag = address.addressTag,
            phone = address.phone,
            addressCode = address.addressCode,
            dealersCode = address.dealersCode,
            streetCode = address.streetCode
        )
    }
}
