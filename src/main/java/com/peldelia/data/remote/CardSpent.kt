/*
 * Gson-mapped card payment payload. Each property is bound to its JSON key by a field-level
 * SerializedName, and the mutable ip defaults to null. A masked card number is rebuilt from
 * creditCardNumber on every read.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class CardSpent(
    @field:SerializedName("FullName")
    val fullName: String,
    @field:SerializedName("CreditCardNumber")
    val creditCardNumber: String,
    @field:SerializedName("ExpireMonth")
    val expireMonth: String,
    @field:SerializedName("ExpireYear")
    val expireYear: String,
    @field:SerializedName("Cvv")
    val cvv: Int,
    @field:SerializedName("CCTokenId")
    val cardId: String,
    @field:SerializedName("IsSaveCreditCard")
    val isSaveCreditCard: Boolean,
    @field:SerializedName("IsThreeD")
    val isThreeD: Boolean,
    @field:SerializedName("IpAddress")
    var ip: String? = null
) {
    /**
     * Needs at least 16 characters, or substring throws. It keeps indices 0-3, 4-5 and 12-15, so
     * "1234567890123456" becomes "1234 56** **** 3456".
     */
    val maskedCardNumber: String get() {
        val firstFour = creditCardNumber.substring(0,4)
        val secondPart = creditCardNumber.substring(4,6)
        val lastPair = creditCardNumber.substring(12,16)
        return "$firstFour $secondPart** **** $lastPair"
    }
}
