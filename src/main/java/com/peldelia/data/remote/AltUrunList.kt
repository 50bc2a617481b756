/*
 * Holds a list of BundleProduct entries and a warning flag. Gson fills it from JSON, and it is
 * passed between Android components as a Parcelable. Its parcel layout is a count, then each
 * product's own data, then the flag as an int.
 */
package com.peldelia.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AltUrunList(
    @SerializedName("AltUrunList")
    var SubProducts: List<BundleProduct>,
    var showWarning: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(SubProducts.size)
        SubProducts.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (showWarning) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AltUrunList> {
        override fun createFromParcel(parcel: Parcel): AltUrunList {
            val subProducts = mutableListOf<BundleProduct>()
            val size = parcel.readInt()
            // Reads exactly the count written first. The order must match writeToParcel, so
            // showWarning is read only after every product.
            repeat(size) {
                subProducts.add(BundleProduct.CREATOR.createFromParcel(parcel))
            }
            return AltUrunList(
                SubProducts = subProducts,
                showWarning = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AltUrunList?> {
            return arrayOfNulls(size)
        }
    }
}
