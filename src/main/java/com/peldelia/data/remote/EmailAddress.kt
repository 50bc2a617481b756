/*
 * Gson model wrapping one optional email address; a missing key leaves it null.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class EmailAddress(
    @SerializedName("EmailAddress")
    val emailAddress: String? = null
)
