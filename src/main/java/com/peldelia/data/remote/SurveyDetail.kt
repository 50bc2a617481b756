/*
 * Holds one survey's result as Gson reads it. Each read-only property is bound to a capitalized
 * JSON key through @SerializedName, so renaming a property does not change the JSON it maps to.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Question, true and false counts are separate Ints with no check that they agree, and the date
 * arrives as an unparsed String.
 */
data class SurveyDetail(
    @SerializedName("SurveyId")
    val surveyId: String,
    @SerializedName("QuestionCount")
    val questionCount: Int,
    @SerializedName("TrueCount")
    val trueCount: Int,
    @SerializedName("FalseCount")
    val falseCount: Int,
    @SerializedName("IsSuccess")
    val isSuccess: Boolean,
    @SerializedName("RewardStatus")
    val rewardStatus: Boolean,
    @SerializedName("Date")
    val date: String,
    @SerializedName("ContentStatus")
    val contentStatus: Boolean,
    @SerializedName("Point")
    val point: Double,
    @SerializedName("UserIsSolve")
    val userIsSolve: Boolean
)
