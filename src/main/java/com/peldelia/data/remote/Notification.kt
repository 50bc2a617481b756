/*
 * Gson-mapped notification record read from the Title, CreatedDateTime and Description keys.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Title is private, and the timestamp stays a raw, unparsed string.
 */
data class Notification(
        @SerializedName("Title") private val title: String,
        @SerializedName("CreatedDateTime") val createdDateTime: String,
        @SerializedName("Description") val description: String

)
