/*
 * Gson model for a content entry: title, short and long descriptions, image path, category name
 * and gallery id. Its start and end date-times stay raw strings, with no parsing. The ImageList
 * array deserializes into ContentImage objects.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class Content(
    @field:SerializedName("Id")
    val id: String,
    @field:SerializedName("Title")
    val title: String,
    @field:SerializedName("ShortDescription")
    val shortDescription: String,
    @field:SerializedName("LongDescription")
    val longDescription: String,
    @field:SerializedName("ImagePath")
    val imagePath: String,
    @field:SerializedName("CategoryName")
    val categoryName: String,
    @field:SerializedName("ContentGalleryId")
    val contentGalleryId: String,
    @field:SerializedName("StartDateTime")
    val startDateTime: String,
    @field:SerializedName("EndDateTime")
    val endDateTime: String,
    @field:SerializedName("ImageList")
    val imageList: List<ContentImage>
)
