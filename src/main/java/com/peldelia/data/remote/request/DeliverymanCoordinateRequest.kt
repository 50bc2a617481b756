package com.peldelia.data.remote.request

import e9.c_2

/**
 * Holds the order code as given; blank values are not rejected here.
 */
data class DeliverymanCoordinateRequest(@field:c_2("OrderCode") val OrderCode: String) {
}
