/*
 * Top-level Gson model of a bundle, read from the AnaUrunList key, holding a list of AltUrunList
 * groups. As a Parcelable it writes the group count and then each group's own data.
 */
package com.peldelia.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BundlePackage(
    @SerializedName("AnaUrunList")
    val MainProducts: List<AltUrunList>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(MainProducts.size)
        MainProducts.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundlePackage> {
        override fun createFromParcel(parcel: Parcel): BundlePackage {
            val mainProducts = mutableListOf<AltUrunList>()
            // The count read here comes first in the parcel, so it drives how many AltUrunList
            // creator calls follow, in the same order they were written.
            val size = parcel.readInt()
            repeat(size) {
                mainProducts.add(AltUrunList.CREATOR.createFromParcel(parcel))
            }
            return BundlePackage(mainProducts)
        }

        override fun newArray(size: Int): Array<BundlePackage?> {
            return arrayOfNulls(size)
        }
    }
}
