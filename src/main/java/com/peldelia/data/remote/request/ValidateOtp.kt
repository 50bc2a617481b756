package com.peldelia.data.remote.request

import e9.c_2

/**
 * Pairs the phone number with its code; both are plain strings.
 */
data class ValidateOtp(
    @field:c_2("MobilePhone") val phone: String,
    @field:c_2("OtpCode") val code: String
)
