/*
 * Gson wrapper for page content: Reward items under List, plus an optional Message.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class DefaultPageContentResponse(
    @SerializedName("List")
    var list: ArrayList<Reward>,

    @SerializedName("Message")
    var message: String? = null
)
