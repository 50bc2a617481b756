package com.peldelia.data.remote

import e9.c_2

/**
 * The coordinates are strings and must be converted before any numeric use.
 */
data class DeliverymanCoordinate(
    @c_2("xcord")
    var xcord: String,

    @c_2("ycord")
    var ycord: String,

    @c_2("orderStatus")
    var orderStatus: String
)
