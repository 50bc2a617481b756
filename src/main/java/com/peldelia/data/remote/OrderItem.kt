/*
 * Gson-mapped order line. Product code, amount, count and discount are public; the deposit,
 * benefit, unit type, master product and bundle fields are private.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * bundleProductList is the only var and the only nullable field, so a null BundleProductList value
 * fits its type. Amount and discount are Doubles, and count is an Int.
 */
data class OrderItem(
    @SerializedName("ProductCode")
     val productCode: String,
    @SerializedName("Amount")
     val amount: Double,
    @SerializedName("Count")
     val count: Int,
    @SerializedName("Deposit")
     private val deposit: String,

    @SerializedName("IsBenefit")
     private val isBenefit: Boolean,

    @SerializedName("Discount")
     val discount: Double,
    @SerializedName("UnitType")

     private val unitType: String,
    @SerializedName("MasterProductCode")

     private val masterProductCode: String,
    @SerializedName("IsDepositProduct")

     private val IsDepositProduct: Boolean,
    @SerializedName("BundleProductList")
     private var bundleProductList: List<BundleProduct>?
)
