/*
 * Decodes one prepaid package balance; total, spent and available amounts arrive as separate
 * integers, and nothing here computes or checks one from the others.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Dates and RemainDays stay unparsed strings, while isSoon and isExpired are flags taken as sent.
 */
data class PrepaidPackageRight(
    @SerializedName("ProductName") val productName: String,
    @SerializedName("TotalAmount") val totalAmount: Int,
    @SerializedName("SpendedAmount") private val spendAmount: Int,
    @SerializedName("AvailabileAmount") val availableAmount: Int,
    @SerializedName("OrderDate") val orderDate: String,
    @SerializedName("LastTransactionDate") val lastTransactionDate: String,
    @SerializedName("RemainDays") val RemainDays: String,
    @SerializedName("isSoon") val isSoon: Boolean,
    @SerializedName("isExpired") val isExpired: Boolean
)
