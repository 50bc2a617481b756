package com.peldelia.data.remote

import e9.c_2
import java.math.BigDecimal

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * any value may be absent. Amounts and points are BigDecimal; dates and times stay unparsed
 * strings.
 */
data class CustomerPointsHistoryResponse(
	@c_2("TransactionTypeId")
	val transactionTypeId: BigDecimal?=null,

	@c_2("OrderNumber")
	val orderNumber: String?=null,

	@c_2("OrderTotal")
	val orderTotal: BigDecimal?=null,

	@c_2("SpentPoints")
	val spentPoints: BigDecimal?=null,

	@c_2("SpentAmount")
	val spentAmount: BigDecimal?=null,

	@c_2("EarnedPoints")
	val earnedPoints: BigDecimal?=null,

	@c_2("EarnedAmount")
	val earnedAmount: BigDecimal?=null,

	@c_2("TransactionDate")
	val transactionDate: String?=null,

	@c_2("TransactionTime")
	val transactionTime: String?=null,

	@c_2("MaterialCode")
	val materialCode: String?=null,

	@c_2("MaterialName")
	val materialName: String?=null,

	@c_2("ProductQuantity")
	val productQuantity: BigDecimal?=null,

	@c_2("TransactionType")
	val transactionType: String?=null,

	@c_2("PointExpirationDate")
	val pointExpirationDate: String?=null,

	@c_2("PointExpirationEndDate")
	val pointExpirationEndDate: String?=null,

	@c_2("CampaignId")
	val campaignId: String?=null
)
