package com.peldelia.data.remote

import e9.c_2

/**
 * Unlike the other models, this key is lowercase. The point is a nullable string, not a number.
 */
data class CurrentPoint(
    @field:c_2("currentPoint")
    val currentPoint: String? = null
)
