package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Keys mix casing, such as isPointActive against the PascalCase keys, so keep each key string
 * exactly as written. Amounts are Doubles and can carry binary rounding.
 */
data class CalculatedOrder(
    @SerializedName("ApproachCampaignList")
    private val approachCampaignList: List<OrderCampaignItemOutModel>,
    @SerializedName("BasketDiscountAmount")
    val basketDiscountAmount: Double,
    @SerializedName("OptionalCampaignList")
    private val optionalCampaignList: List<OrderCampaignItemOutModel>,
    @SerializedName("OrderItemList")
    val orderItemList: ArrayList<Item>,
    @SerializedName("RequiredCampaignList")
    val requiredCampaignList: List<OrderCampaignItemOutModel>,
    @SerializedName("TotalAmount")
    val totalAmount: Double,
    @SerializedName("InfoMessageText")
    val infoMessageText: String,
    @SerializedName("FeeDescription")
    val feeDescription: String,
    @SerializedName("PointWarningMessage")
    val pointWarningMessage: String,
    @SerializedName("isPointActive")
    val isPointActive: Boolean,
) {
    /**
     * isApplied is the only var and has no c_2 key. Because it is a constructor property, flipping
     * it changes equals and hashCode.
     */
    data class OrderCampaignItemOutModel(
        @SerializedName("ProductCode")
        private val productCode: String?,
        @SerializedName("ProductId")
        private val productId: String?,
        @SerializedName("CampaignId")
        private val campaignId: String?,
        @SerializedName("Name")
        val name: String?,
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
     * campaignText is the only field without a c_2 key. eskiFiyat and indirimOrani arrive as
     * Strings, not numbers.
     */
    data class Item(
        @SerializedName("Amount")
        val amount: Double,
        @SerializedName("eskiFiyat")
        val eskiFiyat: String,
        @SerializedName("Count")
        val count: Int,
        @SerializedName("Deposit")
        private val deposit: String,
        @SerializedName("Discount")
        val discount: Double,
        @SerializedName("Image")
        val image: String,
        @SerializedName("IsBenefit")
        val isBenefit: Boolean,
        @SerializedName("Name")
        val name: String,
        @SerializedName("UnitType")
        val unitType: String,
        @SerializedName("MasterProductCode")
        val masterProductCode: String,
        @SerializedName("ProductDeposit")
        val productDeposit: List<ProductDeposit>?,
        @SerializedName("IsDepositProduct")
        val isDepositProduct: Boolean,
        @SerializedName("isBundle")
        val isBundle: Boolean,
        @SerializedName("indirimOrani")
        val indirimOrani: String,
        @SerializedName("RecommendedProducts")
        private val recommendedProducts: List<Product?>?,
        @SerializedName("BundleProductList")
        val bundleProductList: List<BundleProduct>?,
        @SerializedName("ProductCode")
        val productCode: String,
        @SerializedName("BundleDeposit")
        val bundleDeposit: String,
        val campaignText: String?
    ) {

        // Uses productCode as the id, not masterProductCode, and passes the private deposit
        // through. It drops name, image, eskiFiyat, indirimOrani, productDeposit, bundleDeposit
        // and campaignText.
        fun toOrderItem(): OrderItem {
            return OrderItem(
                productCode = productCode, amount = amount, count = count, deposit = deposit, isBenefit = isBenefit,
                discount = discount, unitType = unitType, masterProductCode = masterProductCode,
                IsDepositProduct = isDepositProduct, bundleProductList = bundleProductList
            )
        }

        data class ProductDeposit(
            @SerializedName("ProductCode")
            val productCode: String?,
            @SerializedName("IsChangedProduct")
            val isChangedProduct: Boolean?,
            @SerializedName("Price")
            val price: String?
        )
    }

}
