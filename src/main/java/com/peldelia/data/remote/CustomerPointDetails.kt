package com.peldelia.data.remote

import e9.c_2
import java.math.BigDecimal

/**
 * CustomerPointDetails
 * Müşterinin puan ve işlem detaylarını tutan model sınıfı
 */
data class CustomerPointDetails(
    @c_2("TotalPointAmount") var totalPointAmount: Double = 0.0,
    @c_2("TotalMoneyAmount") var totalAmount: Double = 0.0,
    @c_2("TotalTransactionPointAmount") var spendAmount: Double = 0.0,
    @c_2("TotalTransactionMoneyAmount") var availableAmount: Double = 0.0,
    @c_2("TotalSpendedPointAmount") var orderDate: Double = 0.0,
    @c_2("TransactionDetailList") var productDeposit: List<TransactionDetail>? = null
) {
    /**
     * One entry of the TransactionDetailList. Every field defaults to null, so callers must handle
     * each value being absent. Amounts, counts and the type id are BigDecimal, unlike the outer
     * Double totals, so compare them with compareTo, since equals also checks scale.
     */
    data class TransactionDetail(
        @c_2("TransactionDate") val transactionDate: String? = null,
        @c_2("ProductName") val productName: String? = null,
        @c_2("TransactionType") val transactionType: String? = null,
        @c_2("TransactionTypeId") val transactionTypeId: BigDecimal? = null,
        @c_2("TransactionTotalAmount") val transactionTotalAmount: BigDecimal? = null,
        @c_2("TransactionPointAmount") val transactionPointAmount: BigDecimal? = null,
        @c_2("PointExpireDate") val pointExpireDate: String? = null,
        @c_2("TransactionMoneyAmount") val transactionMoneyAmount: BigDecimal? = null,
        @c_2("ProductCount") val productCount: BigDecimal? = null,
        @c_2("OrderNumber") val orderNumber: String? = null,
        @c_2("CampaignId") val campaignId: String? = null,
        @c_2("SpendPointAmount") val spendPointAmount: BigDecimal? = null
    )
}
