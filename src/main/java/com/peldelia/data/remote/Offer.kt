/*
 * Gson-mapped offer record with six string fields, including price, all private.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * With no public properties, callers can only use equals, hashCode, toString and copy, which still
 * cover every field.
 */
data class Offer(
        @SerializedName("Code") private val code: String,
        @SerializedName("Text") private val text: String,
        @SerializedName("Name") private val name: String,
        @SerializedName("Image") private val image: String,
        @SerializedName("UnitType") private val unitType: String,
        @SerializedName("Price") private val price: String
) {
}
