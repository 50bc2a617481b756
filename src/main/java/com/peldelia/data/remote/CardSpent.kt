package com.peldelia.data.remote

import e9.c_2

data class CardSpent(
    @field:c_2("FullName")
    val fullName: String,
    @field:c_2("CreditCardNumber")
    val creditCardNumber: String,
    @field:c_2("ExpireMonth")
    val expireMonth: String,
    @field:c_2("ExpireYear")
    val expireYear: String,
    @field:c_2("Cvv")
    val cvv: Int,
    @field:c_2("CCTokenId")
    val cCTokenId: String,
    @field:c_2("IsSaveCreditCard")
    val isSaveCreditCard: Boolean,
    @field:c_2("IsThreeD")
    val isThreeD: Boolean,
    @field:c_2("IpAddress")
    var ip: String? = null
) {
    /**
     * Needs at least 16 characters, or substring throws StringIndexOutOfBoundsException. Example:
     * "1234567890123456" gives "1234 56** **** 3456", which hides characters 6 to 11.
     */
    fun getMaskedCardNumber(): String{
        val firstFour = creditCardNumber.substring(0,4)
        val secondPart = creditCardNumber.substring(4,6)
        val lastPair = creditCardNumber.substring(12,16)
        return "$firstFour $secondPart** **** $lastPair"
    }
}
