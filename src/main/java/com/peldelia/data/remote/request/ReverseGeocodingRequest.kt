package com.peldelia.data.remote.request

import e9.c_2

/**
 * Coordinates are strings, so callers choose their own format and precision.
 */
data class ReverseGeocodingRequest(
    @field:c_2("latitude") val latitude: String,
    @field:c_2("longtitude") val longtitude: String
)
