package com.peldelia.data.remote

import e9.c_2

data class Card(
    @c_2("Phone")
    private val phone: String,
    @c_2("CardTokenId")
    val cardTokenId: String,
    @c_2("Kunnr")
    private val kunnr: String,
    @c_2("CardNumberMasked")
    val cardNumberMasked: String,
    @c_2("IsDefaultCard")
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
