/*
 * Pairs an integer status with a messages string, both mutable and lowercase-keyed.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class ServiceStatusModel(@field:SerializedName("status") var status: Int, @field:SerializedName("messages") var messages: String)
