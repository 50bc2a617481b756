/*
 * Gson-mapped record of one image entry, keyed FontColor, ImageTypeId, ImageTypeName, Path and Id.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Only path is public; the other strings stay private to the class.
 */
data class ImagePath(
        @SerializedName("FontColor") private val fontColor: String,
        @SerializedName("ImageTypeId") private val imageTypeId: String,
        @SerializedName("ImageTypeName") private val imageTypeName: String,
        @SerializedName("Path") val path: String,
        @SerializedName("Id") private val id: String

)
