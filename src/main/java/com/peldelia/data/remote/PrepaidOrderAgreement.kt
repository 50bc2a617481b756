/*
 * Holds an agreement title and text, with the JSON key Desc filling longDescription.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrepaidOrderAgreement(
    @SerializedName("Title") val title: String,
    @SerializedName("Desc") val longDescription: String
) : Serializable
