/*
 * Sends a coordinate pair as two strings under the lowercase keys shown.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class ReverseGeocodingRequest(
    @field:SerializedName("latitude") val latitude: String,
    @field:SerializedName("longtitude") val longtitude: String
)
