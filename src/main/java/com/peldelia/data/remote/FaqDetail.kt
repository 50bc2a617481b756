/*
 * Gson-mapped record of six string JSON keys. Only LongDescription is exposed as a public
 * property.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The five private fields still take part in equals, hashCode and toString.
 */
data class FaqDetail(
        @SerializedName("Id") private val id: String,
        @SerializedName("Title") private val title: String,
        @SerializedName("ShortDescription") private val shortDescription: String,
        @SerializedName("LongDescription") val longDescription: String,
        @SerializedName("ImagePath") private val imagePath: String,
        @SerializedName("CategoryName") private val categoryName: String
)
