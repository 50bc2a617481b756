/*
 * Gson model whose single nullable string stays null when the JSON lacks a currentPoint key.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class CurrentPoint(
    @field:SerializedName("currentPoint")
    val currentPoint: String? = null
)
