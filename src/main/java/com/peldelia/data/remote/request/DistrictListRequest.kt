package com.peldelia.data.remote.request

import e9.c_2

/**
 * Holds only the county code; create just calls the constructor.
 */
data class DistrictListRequest(@field:c_2("Code") val countyCode: String) {
    companion object {
        fun create(code: String): DistrictListRequest {
            return DistrictListRequest(code)
        }
    }
}
