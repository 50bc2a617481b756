/*
 * Holds one past reward entry, mapped from JSON keys by Gson.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * point is a Double. startDateTime reads the key StarDateTime, as in Reward.
 */
data class RewardHistory(
    @SerializedName("Id")
    val id: String,
    @SerializedName("RewardName")
    val rewardName: String,
    @SerializedName("Information")
    val information: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("EndDateTime")
    val endDateTime: String,
    @SerializedName("StarDateTime")
    val startDateTime: String,
    @SerializedName("Point")
    val point: Double
)
