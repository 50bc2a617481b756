/*
 * Gson-mapped record with the same four keys as Etk: Id, Title, ShortDescription and
 * LongDescription.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Title and longDescription are public, and the empty class body adds nothing.
 */
data class Kvkk(
    @SerializedName("Id") private val id: String,
    @SerializedName("Title") val title: String,
    @SerializedName("ShortDescription") private val shortDescription: String,
    @SerializedName("LongDescription") val longDescription: String
) {
}
