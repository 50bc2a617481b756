/*
 * Sends a city code under the Code key; Factory.create only forwards to the constructor.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class CountyListRequest(
    @SerializedName("Code")
    private val cityCode: String
) {
    companion object Factory {
        fun create(cityCode: String) = CountyListRequest(cityCode)
    }
}
