/*
 * Wraps a county code that Gson writes under the key Code; the companion create only forwards its
 * argument to the constructor.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class DistrictListRequest(@field:SerializedName("Code") val countyCode: String) {
    companion object {
        fun create(code: String): DistrictListRequest {
            return DistrictListRequest(code)
        }
    }
}
