/*
 * Pairs a mobile phone number with the code to check, keyed MobilePhone and OtpCode.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class ValidateOtp(
    @field:SerializedName("MobilePhone") val phone: String,
    @field:SerializedName("OtpCode") val code: String
)
