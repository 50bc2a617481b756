/*
 * Holds one reward entry that Gson reads from JSON. Each property is bound to a PascalCase key
 * through @SerializedName, so a Kotlin name can be renamed freely but its key string must match
 * the payload.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Dates, ids and the tag lists stay raw Strings, so any parsing or splitting is left to callers.
 * startDateTime is read from the key StarDateTime.
 */
data class Reward(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("EndDateTime")
    val endDateTime: String,
    @SerializedName("ItemTypeId")
    val itemTypeId: String,
    @SerializedName("CategoryId")
    val categoryId: String,
    @SerializedName("CategoryName")
    val categoryName: String,
    @SerializedName("TagTypeId")
    val tagTypeId: String,
    @SerializedName("TagTypeName")
    val tagTypeName: String,
    @SerializedName("ImageName")
    val imageName: String,
    @SerializedName("ImageList")
    val imageList: List<ImagePath>,
    @SerializedName("RedirectUrl")
    val redirectUrl: String,
    @SerializedName("Order")
    val order: Int,
    @SerializedName("CustomerInterestOrder")
    val customerInterestOrder: Int,
    @SerializedName("IconPath")
    val iconPath: String,
    @SerializedName("TagTypeNameList")
    val tagTypeNameList: String,
    @SerializedName("TagTypeIdList")
    val tagTypeIdList: String,
    @SerializedName("StarDateTime")
    val startDateTime: String,
    @SerializedName("VideoPath")
    val videoPath: String,
    @SerializedName("VideoUrl")
    val videoUrl: String
)
