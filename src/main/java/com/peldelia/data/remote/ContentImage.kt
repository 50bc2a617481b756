/*
 * Gson model for one entry of Content's ImageList. Font color, image type id and name, path and id
 * all arrive as strings.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class ContentImage(
    @field:SerializedName("FontColor")
    val fontColor: String,
    @field:SerializedName("ImageTypeId")
    val imageTypeId: String,
    @field:SerializedName("ImageTypeName")
    val imageTypeName: String,
    @field:SerializedName("Path")
    val path: String,
    @field:SerializedName("Id")
    val id: String
)
