/*
 * Pairs a merchant product id with an amount, both held as Strings.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

data class Transaction(@SerializedName("MerchantProductId") var merchantProductId: String, @SerializedName("Amount") var amount: String)
