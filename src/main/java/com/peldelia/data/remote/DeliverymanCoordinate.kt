/*
 * Gson model of a deliveryman's position: JSON xcord and ycord become string latitude and
 * longitude, beside orderStatus.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class DeliverymanCoordinate(
    @SerializedName("xcord")
    var latitude: String,

    @SerializedName("ycord")
    var longitude: String,

    @SerializedName("orderStatus")
    var orderStatus: String
)
