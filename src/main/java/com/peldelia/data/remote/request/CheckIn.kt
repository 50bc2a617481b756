/*
 * Device check-in body with three required strings: device ID, device token and device type ID,
 * each sent under its own key.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class CheckIn(
    @SerializedName("DeviceId")
    private val deviceId: String,
    @SerializedName("DeviceToken")
    private val deviceToken: String,
    @SerializedName("DeviceTypeId")
    private val deviceTypeId: String
)
