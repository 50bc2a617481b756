package com.peldelia.data.remote

import e9.c_2

/**
 * Both names are non-null and have no defaults, so both must be given.
 */
data class DealerDetail(
    @c_2("DealerName")
    var dealerName: String,

    @c_2("RegionName")
    var regionName: String
)
