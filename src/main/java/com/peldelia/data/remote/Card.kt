package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("Phone")
    private val phone: String,
    @SerializedName("CardTokenId")
    val cardTokenId: String,
    @SerializedName("Kunnr")
    private val kunnr: String,
    @SerializedName("CardNumberMasked")
    val cardNumberMasked: String,
    @SerializedName("IsDefaultCard")
    var isDefaultCard: Boolean
) {

    /**
     * Only cardTokenId and ip carry over. The other positional arguments are fixed blanks, a zero
     * and two flags.
     */
    fun toCardSpent(ip: String): CardSpent {
        return CardSpent("", "", "", "", 0, cardTokenId, false, true, ip)
    }
}
