package com.peldelia.data.remote

import e9.c_2

/**
 * Start and end times stay raw strings. Nothing here parses them or checks that start comes before
 * end.
 */
data class Content(
    @field:c_2("Id")
    val id: String,
    @field:c_2("Title")
    val title: String,
    @field:c_2("ShortDescription")
    val shortDescription: String,
    @field:c_2("LongDescription")
    val longDescription: String,
    @field:c_2("ImagePath")
    val imagePath: String,
    @field:c_2("CategoryName")
    val categoryName: String,
    @field:c_2("ContentGalleryId")
    val contentGalleryId: String,
    @field:c_2("StartDateTime")
    val startDateTime: String,
    @field:c_2("EndDateTime")
    val endDateTime: String,
    @field:c_2("ImageList")
    val imageList: List<ContentImage>
)
