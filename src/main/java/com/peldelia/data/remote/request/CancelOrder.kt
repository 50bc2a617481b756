/*
 * Cancellation body carrying the order code and the caller's IP address, both required strings.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class CancelOrder(
    @SerializedName("OrderCode")
    private val orderCode: String,
    @SerializedName("IpAddress")
    private val ipAddress: String
)
