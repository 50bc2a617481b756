/*
 * Wraps one card token ID, sent under the CardTokenId key; Factory.create just forwards to the
 * constructor.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class CardRequest(
    @SerializedName("CardTokenId")
    private val tokenId: String
) {
    companion object Factory {
        fun create(tokenId: String) = CardRequest(tokenId)
    }
}
