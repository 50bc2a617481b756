/*
 * Gson model binding the Pdf, Name and Path JSON keys to string properties.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class Certificate(
    @field:SerializedName("Pdf")
    val pdf: String,
    @field:SerializedName("Name")
    val name: String,
    @field:SerializedName("Path")
    val path: String
)
