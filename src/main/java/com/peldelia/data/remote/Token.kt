/*
 * Keeps a token string and tracks its expiry as epoch seconds held locally.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("Token")
    var token: String,
    @SerializedName("ExpireDate")
    var keepAlive: Double,
    private var expirationDate: Long = 0
) {
    /**
     * The expiration starts at 0, so this returns false until refreshExpiration has been called.
     */
    fun isValid(): Boolean {
        return expirationDate >= (System.currentTimeMillis() / 1000)
    }

    fun refreshExpiration() {
        // For example, with keepAlive 3600.9, toLong truncates it to 3600, so the token stays
        // valid for one hour from now.
        expirationDate = (System.currentTimeMillis() / 1000) + keepAlive.toLong()
    }
}
