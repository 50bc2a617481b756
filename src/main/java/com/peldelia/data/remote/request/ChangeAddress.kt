/*
 * Builds a body that holds only the dealer code taken from an Address.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName
import com.peldelia.data.remote.Address

data class ChangeAddress(
    @SerializedName("DealerCode")
    private val cityCode: String?
) {
    companion object Factory {
        /**
         * Only dealersCode is read; it is stored in cityCode but still sent under the DealerCode
         * key.
         */
        fun create(address: Address) = ChangeAddress(address.dealersCode)
    }
}
