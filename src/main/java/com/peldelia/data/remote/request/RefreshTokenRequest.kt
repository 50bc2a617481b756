package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for a new customer token in exchange for the stored one.
 */
data class RefreshTokenRequest(@SerializedName("CustomerToken") val customerToken: String)
