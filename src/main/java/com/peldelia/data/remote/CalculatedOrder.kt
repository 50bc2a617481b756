/*
 * Gson model of a server-priced basket. It holds the order total, basket discount, info, fee and
 * point-warning texts, a point flag, three campaign lists and the priced order lines. Each JSON
 * key is bound through SerializedName, and most Kotlin names differ from their keys: TotalAmount
 * fills totalPrice, for example. Each Item can be turned into an OrderItem through toOrderItem.
 * ProductDeposit and BundleProduct lists hang off each line.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively and does not enforce Kotlin nullability, so a missing key can
 * leave null in a field typed as non-null. isPointUsable binds to the lowercase key isPointActive,
 * and Gson matches keys case-sensitively.
 */
data class CalculatedOrder(
    @SerializedName("ApproachCampaignList")
    private val approachCampaignList: List<OrderCampaignItemOutModel>,
    @SerializedName("BasketDiscountAmount")
    val discountAmount: Double,
    @SerializedName("OptionalCampaignList")
    private val optionalCampaignList: List<OrderCampaignItemOutModel>,
    @SerializedName("OrderItemList")
    val items: ArrayList<Item>,
    @SerializedName("RequiredCampaignList")
    val requiredCampaignList: List<OrderCampaignItemOutModel>,
    @SerializedName("TotalAmount")
    val totalPrice: Double,
    @SerializedName("InfoMessageText")
    val message: String,
    @SerializedName("FeeDescription")
    val feeDescription: String,
    @SerializedName("PointWarningMessage")
    val pointWarningMessage: String,
    @SerializedName("isPointActive")
    val isPointUsable: Boolean,
) {
    /**
     * isApplied has no SerializedName, so it binds only to a JSON key literally named isApplied.
     * Without that key it stays false. Being var, it can be changed after parsing, and data-class
     * equality then changes with it.
     */
    data class OrderCampaignItemOutModel(
        @SerializedName("ProductCode")
        private val productCode: String?,
        @SerializedName("ProductId")
        private val productId: String?,
        @SerializedName("CampaignId")
        private val campaignId: String?,
        @SerializedName("Name")
        val title: String?,
        @SerializedName("Description")
        private val description: String?,
        @SerializedName("Information")
        private val information: String?,
        @SerializedName("IsPercent")
        private val isPercent: Boolean,
        @SerializedName("Count")
        private val count: Int,
        @SerializedName("Amount")
        private val amount: Double,
        @SerializedName("ImageList")
        private val imageList: ArrayList<Any?>?,
        var isApplied: Boolean
    )

    /**
     * bundlePrice reads eskiFiyat, bundleTitle reads indirimOrani and discountPrice reads
     * BundleDeposit, all as strings, while isSubItem reads IsDepositProduct. campaignText is
     * unannotated and binds to a key of the same name.
     */
    data class Item(
        @SerializedName("Amount")
        val price: Double,
        @SerializedName("eskiFiyat")
        val bundlePrice: String,
        @SerializedName("Count")
        val count: Int,
        @SerializedName("Deposit")
        private val deposit: String,
        @SerializedName("Discount")
        val discount: Double,
        @SerializedName("Image")
        val imageUrl: String,
        @SerializedName("IsBenefit")
        val isBenefit: Boolean,
        @SerializedName("Name")
        val name: String,
        @SerializedName("UnitType")
        val unitType: String,
        @SerializedName("MasterProductCode")
        val masterProductCode: String,
        @SerializedName("ProductDeposit")
        val deposits: List<ProductDeposit>?,
        @SerializedName("IsDepositProduct")
        val isSubItem: Boolean,
        @SerializedName("isBundle")
        val isBundle: Boolean,
        @SerializedName("indirimOrani")
        val bundleTitle: String,
        @SerializedName("RecommendedProducts")
        private val recommendedProducts: List<Product?>?,
        @SerializedName("BundleProductList")
        val bundleProducts: List<BundleProduct>?,
        @SerializedName("ProductCode")
        val productCode: String,
        @SerializedName("BundleDeposit")
        val discountPrice: String,
        val campaignText: String?
    ) {

        // Carries over code, price, count, deposit text, flags, discount, unit type, master code
        // and bundle list. Name, image, deposits, recommendations and the string price fields are
        // dropped. isSubItem goes back to IsDepositProduct, matching its JSON key.
        fun toOrderItem(): OrderItem {
            return OrderItem(
                productCode = productCode, amount = price, count = count, deposit = deposit, isBenefit = isBenefit,
                discount = discount, unitType = unitType, masterProductCode = masterProductCode,
                IsDepositProduct = isSubItem, bundleProductList = bundleProducts
            )
        }

        // Every field is nullable, so an entry missing any key still parses. Price stays the
        // string the server sent.
        data class ProductDeposit(
            @SerializedName("ProductCode")
            val productCode: String?,
            @SerializedName("IsChangedProduct")
            val isOtherBrand: Boolean?,
            @SerializedName("Price")
            val price: String?,
            @SerializedName("Name")
            val name: String?
        )
    }

}
