/*
 * Carries a mobile phone number, written under the key MobilePhone.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class SendOtp(@field:SerializedName("MobilePhone") val phone: String)
