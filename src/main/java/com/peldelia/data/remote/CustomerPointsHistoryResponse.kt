/*
 * Gson model for one points history entry from the remote service, mapping PascalCase JSON keys
 * onto camelCase properties. Every property is nullable with a null default, so a key missing from
 * the payload just stays null.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Points, amounts, totals and quantities use BigDecimal so JSON decimals keep their exact value,
 * while dates and times stay raw strings for callers to parse.
 */
data class CustomerPointsHistoryResponse(
	@SerializedName("TransactionTypeId")
	val transactionTypeId: BigDecimal?=null,

	@SerializedName("OrderNumber")
	val orderNumber: String?=null,

	@SerializedName("OrderTotal")
	val orderTotal: BigDecimal?=null,

	@SerializedName("SpentPoints")
	val spentPoints: BigDecimal?=null,

	@SerializedName("SpentAmount")
	val spentAmount: BigDecimal?=null,

	@SerializedName("EarnedPoints")
	val earnedPoints: BigDecimal?=null,

	@SerializedName("EarnedAmount")
	val earnedAmount: BigDecimal?=null,

	@SerializedName("TransactionDate")
	val transactionDate: String?=null,

	@SerializedName("TransactionTime")
	val transactionTime: String?=null,

	@SerializedName("MaterialCode")
	val materialCode: String?=null,

	@SerializedName("MaterialName")
	val materialName: String?=null,

	@SerializedName("ProductQuantity")
	val productQuantity: BigDecimal?=null,

	@SerializedName("TransactionType")
	val transactionType: String?=null,

	@SerializedName("PointExpirationDate")
	val pointExpirationDate: String?=null,

	@SerializedName("PointExpirationEndDate")
	val pointExpirationEndDate: String?=null,

	@SerializedName("CampaignId")
	val campaignId: String?=null
)
