/*
 * Gson-mapped result holding a secure URL, error message, token and conversation id as strings,
 * plus an integer order status.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * All five properties are public, read-only vals.
 */
data class Iyzico3DResult(
        @SerializedName("SecureUrl") val secureUrl: String,
        @SerializedName("IyzicoErrorMessage") val iyzicoErrorMessage: String,
        @SerializedName("IyzicoToken") val iyzicoToken: String,
        @SerializedName("ConversationId") val conversationId: String,
        @SerializedName("OrderStatus") val orderStatus: Int

)
