/*
 * Sends a phone string under the Code key to check a customer.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class CheckCustomer(
    @SerializedName("Code")
    private val phone: String,
)
