/*
 * Order deletion body of four required strings: dealer code, order code, order date and IP
 * address. The date is sent as given, with no parsing here.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class DeleteOrder(
    @SerializedName("DealerCode")
    private val DealerCode: String,
    @SerializedName("OrderCode")
    private val OrderCode: String,
    @SerializedName("OrderDate")
    private val OrderDate: String,
    @SerializedName("IpAddress")
    private val IpAddress: String
)
