/*
 * Version check body; callers pass the integer version, and the device type ID falls back to a
 * fixed constant string.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class CheckVersion(
    @SerializedName("Version")
    private val version: Int,
    @SerializedName("DeviceTypeId")
    private val deviceTypeId: String = "153E1C2E-534D-4355-90AD-B148C0AD6C28"
)
