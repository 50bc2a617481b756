/*
 * Holds one answer option of a question, with its id, name and image path.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class SurveyAnswer(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("ImagePath")
    val imagePath: String,
    var isSelected: Boolean
)
