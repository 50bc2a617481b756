/*
 * Carries one order code, which Gson writes under the key OrderCode.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class DeliverymanCoordinateRequest(@field:SerializedName("OrderCode") val OrderCode: String) {
}
