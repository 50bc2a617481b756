/*
 * Gson-mapped record that pairs an Id key with a Title key, both public.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class Faq(
    @SerializedName("Id") val id: String,
    @SerializedName("Title") val title: String
)
