/*
 * Builds a paged reward query whose defaults let a caller send it without arguments.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * With no arguments it asks for page index 0 with an empty content type list, five fixed filter
 * ids and three fixed reward type ids; named arguments override any of these, so
 * RewardRequest(pageIndex = 1) keeps the same ids for page index 1.
 */
data class RewardRequest(
    @field:SerializedName("ContentTypeList") val contentTypeList: List<String> = emptyList(),
    @field:SerializedName("FilterParam") val filterParam: List<String> = listOf(
        "A10A9F5C-3A2B-45CC-B288-2E00EBFB8D4D",
        "464597C1-BA7F-4C7A-B2C5-5899A64E3E57",
        "40308068-E34C-4F98-80B8-88142963DD93",
        "AEE4398A-F0F4-474E-A326-C606137BC2FF",
        "ACF11443-B42A-4DC9-BFDC-FCCF5B7040E9"
    ),
    @field:SerializedName("PageIndex") val pageIndex: Int = 0,
    @field:SerializedName("RewardTypeList") val rewardTypeList: List<String> = listOf(
        "E257B155-D94A-4244-877B-F31C528BB449",
        "A874E218-74D8-4A39-84A7-2A5B5BD19FA2",
        "3FFD7829-BCE1-403B-94F3-0A057BF1BE2B"
    )
)
