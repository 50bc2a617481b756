/*
 * Carries an agreement's title and texts decoded from JSON; Serializable allows Java serialization
 * of the whole object.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrepaidAgreement(
    @SerializedName("Title") val title: String,
    @SerializedName("ShortDescription") private val shortDescription: String,
    @SerializedName("LongDescription") val longDescription: String
) : Serializable
