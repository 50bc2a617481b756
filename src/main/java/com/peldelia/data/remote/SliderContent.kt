/*
 * Holds one slider item mapped from JSON by Gson.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The three Any? fields take whatever JSON type arrives, such as a String, a Double or a map, or
 * null. The isPinaronline key keeps its lowercase first letter.
 */
data class SliderContent(
    @SerializedName("Id")
    val id: String,
    @SerializedName("ImagePath")
    val imagePath: String,
    @SerializedName("LongDescription")
    val longDescription: Any?,
    @SerializedName("RedirectUrl")
    val redirectUrl: Any?,
    @SerializedName("ShortDescription")
    val shortDescription: Any?,
    @SerializedName("Title")
    val title: String,
    @SerializedName("isPinaronline")
    val isPinaronline: Boolean
)
