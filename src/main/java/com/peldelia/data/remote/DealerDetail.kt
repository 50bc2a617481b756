/*
 * Gson model holding a dealer's name and the name of its region.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class DealerDetail(
    @SerializedName("DealerName")
    var dealerName: String,

    @SerializedName("RegionName")
    var regionName: String
)
