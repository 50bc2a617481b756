package com.peldelia.data.remote.request

import e9.c_2

/**
 * Holds only the phone number; its format is not checked here.
 */
data class SendOtp(@field:c_2("MobilePhone") val phone: String)
