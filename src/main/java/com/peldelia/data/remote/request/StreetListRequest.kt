/*
 * Holds a district code under the key Code; the companion create only forwards it to the
 * constructor.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class StreetListRequest(@field:SerializedName("Code") val districtCode: String) {
    companion object {
        fun create(code: String): StreetListRequest {
            return StreetListRequest(code)
        }
    }
}
