/*
 * Holds the full detail of one reward as Gson reads it from JSON, with keys bound by
 * @SerializedName.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * stock stays a String rather than a number. couponCodeList is filled from the UserMobileCoupons
 * key as a mutable ArrayList that callers can change in place.
 */
data class RewardDetail(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Information")
    val information: String,
    @SerializedName("ImageName")
    val imageName: String,
    @SerializedName("EndDateTime")
    val endDateTime: String,
    @SerializedName("CustomParam")
    val customParam: String,
    @SerializedName("RewardTypeId")
    val rewardTypeId: String,
    @SerializedName("Stock")
    val stock: String,
    @SerializedName("WiningTypeId")
    val winingTypeId: String,
    @SerializedName("ImageList")
    val imageList: List<ImagePath>,
    @SerializedName("UserMobileCoupons")
    val couponCodeList: ArrayList<String>
)
