package com.peldelia.data.remote

import e9.c_2

/**
 * Keys mix casing, such as isPointActive against the PascalCase keys, so keep each key string
 * exactly as written. Amounts are Doubles and can carry binary rounding.
 */
data class CalculatedOrder(
    @c_2("ApproachCampaignList")
    private val approachCampaignList: List<OrderCampaignItemOutModel>,
    @c_2("BasketDiscountAmount")
    val basketDiscountAmount: Double,
    @c_2("OptionalCampaignList")
    private val optionalCampaignList: List<OrderCampaignItemOutModel>,
    @c_2("OrderItemList")
    val orderItemList: ArrayList<Item>,
    @c_2("RequiredCampaignList")
    val requiredCampaignList: List<OrderCampaignItemOutModel>,
    @c_2("TotalAmount")
    val totalAmount: Double,
    @c_2("InfoMessageText")
    val infoMessageText: String,
    @c_2("FeeDescription")
    val feeDescription: String,
    @c_2("PointWarningMessage")
    val pointWarningMessage: String,
    @c_2("isPointActive")
    val isPointActive: Boolean,
) {
    /**
     * isApplied is the only var and has no c_2 key. Because it is a constructor property, flipping
     * it changes equals and hashCode.
     */
    data class OrderCampaignItemOutModel(
        @c_2("ProductCode")
        private val productCode: String?,
        @c_2("ProductId")
        private val productId: String?,
        @c_2("CampaignId")
        private val campaignId: String?,
        @c_2("Name")
        val name: String?,
        @c_2("Description")
        private val description: String?,
        @c_2("Information")
        private val information: String?,
        @c_2("IsPercent")
        private val isPercent: Boolean,
        @c_2("Count")
        private val count: Int,
        @c_2("Amount")
        private val amount: Double,
        @c_2("ImageList")
        private val imageList: ArrayList<Any?>?,
        var isApplied: Boolean
    )

    /**
     * campaignText is the only field without a c_2 key. eskiFiyat and indirimOrani arrive as
     * Strings, not numbers.
     */
    data class Item(
        @c_2("Amount")
        val amount: Double,
        @c_2("eskiFiyat")
        val eskiFiyat: String,
        @c_2("Count")
        val count: Int,
        @c_2("Deposit")
        private val deposit: String,
        @c_2("Discount")
        val discount: Double,
        @c_2("Image")
        val image: String,
        @c_2("IsBenefit")
        val isBenefit: Boolean,
        @c_2("Name")
        val name: String,
        @c_2("UnitType")
        val unitType: String,
        @c_2("MasterProductCode")
        val masterProductCode: String,
        @c_2("ProductDeposit")
        val productDeposit: List<ProductDeposit>?,
        @c_2("IsDepositProduct")
        val isDepositProduct: Boolean,
        @c_2("isBundle")
        val isBundle: Boolean,
        @c_2("indirimOrani")
        val indirimOrani: String,
        @c_2("RecommendedProducts")
        private val recommendedProducts: List<Product?>?,
        @c_2("BundleProductList")
        val bundleProductList: List<BundleProduct>?,
        @c_2("ProductCode")
        val productCode: String,
        @c_2("BundleDeposit")
        val bundleDeposit: String,
        val campaignText: String?
    ) {

        // Uses productCode as the id, not masterProductCode, and passes the private deposit
        // through. It drops name, image, eskiFiyat, indirimOrani, productDeposit, bundleDeposit
        // and campaignText.
        fun toOrderItem(): OrderItem {
            return OrderItem(
                id = productCode, amount = amount, count = count, deposit = deposit, isBenefit = isBenefit,
                discount = discount, unitType = unitType, masterProductCode = masterProductCode,
                isDepositProduct = isDepositProduct, bundleProductList = bundleProductList
            )
        }

        data class ProductDeposit(
            @c_2("ProductCode")
            val productCode: String?,
            @c_2("IsChangedProduct")
            val isChangedProduct: Boolean?,
            @c_2("Price")
            val price: String?
        )
    }

}
