/*
 * Account deletion body that sends the phone number under the Code key, built directly or through
 * Factory.create.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class DeletingAccountRequest(
    @SerializedName("Code")
    private val PhoneNumber: String
) {
    companion object Factory {
        fun create(PhoneNumber: String) = DeletingAccountRequest(PhoneNumber)
    }
}
