/*
 * Carries a single product code, written under the key ProductCode.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class PrepaidAgreementRequest(@field:SerializedName("ProductCode") val productCode: String)
