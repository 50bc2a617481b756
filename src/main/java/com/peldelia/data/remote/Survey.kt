/*
 * Describes one survey as listed from JSON, including its question count and solved flag.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The dates stay Strings. questionCount, minCorrectAnswer and order are plain Ints, and a missing
 * key leaves them 0 because Gson fills fields by reflection rather than through the constructor.
 */
data class Survey(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Image")
    val image: String,
    @SerializedName("StartDate")
    val startDate: String,
    @SerializedName("EndDate")
    val endDate: String,
    @SerializedName("TypeId")
    val typeId: String,
    @SerializedName("TypeName")
    val typeName: String,
    @SerializedName("QuestionCount")
    val questionCount: Int,
    @SerializedName("UserIsSolve")
    val userIsSolve: Boolean,
    @SerializedName("MinCorrectAnswer")
    val minCorrectAnswer: Int,
    @SerializedName("Order")
    val order: Int,
)
