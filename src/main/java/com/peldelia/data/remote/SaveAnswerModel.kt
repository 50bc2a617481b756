/*
 * Pairs a question id with the answers chosen for it, under the key Value.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * answers is a var, so the list can be swapped after construction.
 */
data class SaveAnswerModel(
    @SerializedName("QuestionId")
    val questionId: String,
    @SerializedName("Value")
    var answers: ArrayList<String>,
)
