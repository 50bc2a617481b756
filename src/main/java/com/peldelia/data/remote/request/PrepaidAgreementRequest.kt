package com.peldelia.data.remote.request

import e9.c_2

/**
 * Holds a single product code string; no check is done here.
 */
data class PrepaidAgreementRequest(@field:c_2("ProductCode") val productCode: String)
