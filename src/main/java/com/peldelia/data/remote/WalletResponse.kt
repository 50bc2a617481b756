/*
 * Maps a wallet record from lowercase JSON keys, unlike the other files.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The balance is a String, so callers must parse it before doing arithmetic.
 */
data class WalletResponse(
    @SerializedName("name")
    var name: String,
    @SerializedName("imageUrl")
    var imageUrl: String,
    @SerializedName("maskedNumber")
    var maskedNumber: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("balance")
    var balance: String
)
