/*
 * Carries the reply of a 3D secure payment step: the URL to open and the order's status and error
 * fields.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * orderStatus is a raw Int, read with no mapping to named states.
 */
data class Security3D(
    @SerializedName("SecureUrl")
    val secureUrl: String,
    @SerializedName("OrderCode")
    val orderCode: String,
    @SerializedName("OrderStatus")
    val orderStatus: Int,
    @SerializedName("WireCardErrorMessage")
    val wireCardErrorMessage: String,
    @SerializedName("WireCardOrderId")
    val wireCardOrderId: String
)
