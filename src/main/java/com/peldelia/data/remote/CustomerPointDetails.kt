/*
 * Holds a customer's point summary as Gson reads it from the API: five total amounts plus an
 * optional list of transaction rows. Gson fills each property from the key named in its
 * SerializedName, not from the property name; availableAmount, for example, takes
 * TotalTransactionMoneyAmount. Because every parameter has a default, a key missing from the
 * response leaves 0.0 or null in place.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * CustomerPointDetails
 * Müşterinin puan ve işlem detaylarını tutan model sınıfı
 */
data class CustomerPointDetails(
    @SerializedName("TotalPointAmount") var totalPointAmount: Double = 0.0,
    @SerializedName("TotalMoneyAmount") var totalAmount: Double = 0.0,
    @SerializedName("TotalTransactionPointAmount") var spendAmount: Double = 0.0,
    @SerializedName("TotalTransactionMoneyAmount") var availableAmount: Double = 0.0,
    @SerializedName("TotalSpendedPointAmount") var orderDate: Double = 0.0,
    @SerializedName("TransactionDetailList") var productDeposit: List<TransactionDetail>? = null
) {
    /**
     * One row of the transaction list. Its amounts are nullable BigDecimal values, so Gson keeps
     * the JSON decimal exactly. Its dates stay as unparsed strings, and any missing key stays
     * null.
     */
    data class TransactionDetail(
        @SerializedName("TransactionDate") val transactionDate: String? = null,
        @SerializedName("ProductName") val productName: String? = null,
        @SerializedName("TransactionType") val transactionType: String? = null,
        @SerializedName("TransactionTypeId") val transactionTypeId: BigDecimal? = null,
        @SerializedName("TransactionTotalAmount") val transactionTotalAmount: BigDecimal? = null,
        @SerializedName("TransactionPointAmount") val transactionPointAmount: BigDecimal? = null,
        @SerializedName("PointExpireDate") val pointExpireDate: String? = null,
        @SerializedName("TransactionMoneyAmount") val transactionMoneyAmount: BigDecimal? = null,
        @SerializedName("ProductCount") val productCount: BigDecimal? = null,
        @SerializedName("OrderNumber") val orderNumber: String? = null,
        @SerializedName("CampaignId") val campaignId: String? = null,
        @SerializedName("SpendPointAmount") val spendPointAmount: BigDecimal? = null
    )
}
