package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("Phone")
    private val phone: String,
    @SerializedName("CardTokenId")
    val cardId: String,
    @SerializedName("Kunnr")
    private val kunnr: String,
    @SerializedName("CardNumberMasked")
    val maskedCardNumber: String,
    @SerializedName("IsDefaultCard")
    var isSelected: Boolean
) {

    /**
     * Only cardId and ip carry over. The other positional arguments are fixed blanks, a zero
     * and two flags.
     */
    fun toCardSpent(ip: String?): CardSpent {
        return CardSpent("", "", "", "", 0, cardId, false, true, ip)
    }
}
