/*
 * Gson-mapped record of a JSON object with Id, Title, ShortDescription and LongDescription keys.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Only title and longDescription are public; id and shortDescription still count in equals and
 * toString.
 */
data class Etk(
        @SerializedName("Id") private val id: String,
        @SerializedName("Title") val title: String,
        @SerializedName("ShortDescription") private val shortDescription: String,
        @SerializedName("LongDescription") val longDescription: String

)
