/*
 * Holds a decoded product-catalog reply: delivery options, categories, prepaid products, bundle
 * packages, the minimum order amount and a daily work window given as "HH:mm" strings. Gson sets
 * each lateinit field from its JSON key, so a key absent from the reply leaves that field
 * uninitialized and any read of it throws.
 */
package com.peldelia.data.remote

import com.google.gson.annotations.SerializedName
import java.util.Calendar

class ProductResponse {
    @SerializedName("DeliveryList")
    lateinit var deliveryList: List<Delivery>

    @SerializedName("MinOrderAmount")
    var minOrderAmount: Double = 0.0

    /**
     * The JSON key is ProductList, but the decoded list holds Category entries and is read through
     * this name.
     */
    @SerializedName("ProductList")
    lateinit var categoryList: List<Category>

    @SerializedName("WorkStartHour")
    lateinit var workStartHour: String

    @SerializedName("WorkEndHour")
    lateinit var workEndHour: String

    @SerializedName("PrepaidProductIcon")
    lateinit var prepaidProductIcon: String

    @SerializedName("PrepaidProductList")
    lateinit var prepaidProducts: List<Product>

    @SerializedName("BundlePackageList")
    lateinit var bundlePackages: List<BundlePackage>

    /**
     * Builds today's start and end times from the "HH:mm" strings in the device's default time
     * zone with seconds set to zero. It returns true when now is before the start or after the
     * end: with 09:00 and 18:30, 08:59 and 18:31 give true, and 12:00 gives false. A value without
     * a colon or with non-digit parts throws when parsed.
     */
    fun isOutsideWorkHours(): Boolean {
        val startDate = Calendar.getInstance()
        startDate.set(Calendar.HOUR_OF_DAY, workStartHour.split(":")[0].toInt())
        startDate.set(Calendar.MINUTE, workStartHour.split(":")[1].toInt())
        startDate.set(Calendar.SECOND, 0)

        val endDate = Calendar.getInstance()
        endDate.set(Calendar.HOUR_OF_DAY, workEndHour.split(":")[0].toInt())
        endDate.set(Calendar.MINUTE, workEndHour.split(":")[1].toInt())
        endDate.set(Calendar.SECOND, 0)

        val currentDate = Calendar.getInstance()
        return currentDate.before(startDate) || currentDate.after(endDate)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductResponse) return false

        if (deliveryList != other.deliveryList) return false
        // Double.compareTo treats NaN as equal to itself, which keeps this check consistent with
        // hashCode.
        if (minOrderAmount.compareTo(other.minOrderAmount) != 0) return false
        if (categoryList != other.categoryList) return false
        if (workStartHour != other.workStartHour) return false
        if (workEndHour != other.workEndHour) return false
        if (prepaidProductIcon != other.prepaidProductIcon) return false
        if (prepaidProducts != other.prepaidProducts) return false
        if (bundlePackages != other.bundlePackages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deliveryList.hashCode()
        result = 31 * result + minOrderAmount.hashCode()
        result = 31 * result + categoryList.hashCode()
        result = 31 * result + workStartHour.hashCode()
        result = 31 * result + workEndHour.hashCode()
        result = 31 * result + prepaidProductIcon.hashCode()
        result = 31 * result + prepaidProducts.hashCode()
        result = 31 * result + bundlePackages.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductResponse(deliveryList=$deliveryList, minOrderAmount=$minOrderAmount, categoryList=$categoryList, workStartHour=$workStartHour, workEndHour=$workEndHour, prepaidProductIcon=$prepaidProductIcon, prepaidProducts=$prepaidProducts, bundlePackages=$bundlePackages)"
    }
}
