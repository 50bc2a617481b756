package com.peldelia.data.remote.request

import e9.c_2

/**
 * Holds the district code; create simply forwards to the constructor.
 */
data class StreetListRequest(@field:c_2("Code") val districtCode: String) {
    companion object {
        fun create(code: String): StreetListRequest {
            return StreetListRequest(code)
        }
    }
}
