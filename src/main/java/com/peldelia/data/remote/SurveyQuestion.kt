/*
 * Describes one survey question, bound by Gson to capitalized JSON keys.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property except answerList has a default, so answerList is the only argument a caller must
 * pass; it is filled from the "OptionModel" key.
 */
data class SurveyQuestion(
    @SerializedName("Id")
    var id: String = "",
    @SerializedName("TypeId")
    var typeId: String = "",
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("Time")
    var time: Int = 0,
    @SerializedName("OptionModel")
    var answerList: ArrayList<SurveyAnswer>,
    @SerializedName("TrueOption")
    var trueOption: String = ""
)
