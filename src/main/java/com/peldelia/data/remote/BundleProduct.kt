/*
 * Gson model of one product inside a bundle: package, main product and sub-product codes, names
 * and units, plus price, price difference, discount text, a discount display flag and the
 * sub-product quantity. Hand-written equals and hashCode replace the data-class ones. It writes
 * itself to a Parcel field by field, so AltUrunList can nest it within its own parcel data.
 */
package com.peldelia.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BundleProduct(
    @SerializedName("PaketUrunKodu")
    val paketUrunKodu: String,
    @SerializedName("PaketTanimi")
    val paketTanimi: String,
    @SerializedName("AnaUrunKodu")
    val anaUrunKodu: String,
    @SerializedName("AnaUrunTanimi")
    val anaUrunTanimi: String,
    @SerializedName("AltUrunKodu")
    val altUrunKodu: String,
    @SerializedName("AltUrunTanimi")
    val altUrunTanimi: String,
    @SerializedName("AltUrunOlcuBirimi")
    val altUrunOlcuBirimi: String,
    @SerializedName("PaketOlcuBirimi")
    val paketOlcuBirimi: String,
    @SerializedName("PaketFiyat")
    val paketFiyat: Double,
    @SerializedName("PaketResmi")
    val paketResmi: String,
    @SerializedName("FiyatFarki")
    val fiyatFarki: Double,
    @SerializedName("IndirimOrani")
    val indirimOrani: String,
    @SerializedName("IndirimGoster")
    val indirimGoster: Boolean,
    @SerializedName("AltUrunMiktari")
    val altUrunMiktari: Double
) : Parcelable {

    // indirimGoster and altUrunMiktari are not part of equality
    override fun equals(other: Any?): Boolean {
        // Checks identity, then that the other object is exactly BundleProduct, and only then
        // smart-casts it. It compares the twelve fields one by one and returns false at the first
        // mismatch.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BundleProduct
        if (paketUrunKodu != other.paketUrunKodu) return false
        if (paketTanimi != other.paketTanimi) return false
        if (anaUrunKodu != other.anaUrunKodu) return false
        if (anaUrunTanimi != other.anaUrunTanimi) return false
        if (altUrunKodu != other.altUrunKodu) return false
        if (altUrunTanimi != other.altUrunTanimi) return false
        if (altUrunOlcuBirimi != other.altUrunOlcuBirimi) return false
        if (paketOlcuBirimi != other.paketOlcuBirimi) return false
        if (paketFiyat != other.paketFiyat) return false
        if (paketResmi != other.paketResmi) return false
        if (fiyatFarki != other.fiyatFarki) return false
        if (indirimOrani != other.indirimOrani) return false
        return true
    }

    /**
     * Built from the same twelve fields that equals compares, multiplying by 31 at each step. For
     * example, two products that differ only in altUrunMiktari, 1.0 versus 2.0, are equal and
     * share one hash, so a HashSet keeps just one of them.
     */
    override fun hashCode(): Int {
        var result = paketUrunKodu.hashCode()
        result = 31 * result + paketTanimi.hashCode()
        result = 31 * result + anaUrunKodu.hashCode()
        result = 31 * result + anaUrunTanimi.hashCode()
        result = 31 * result + altUrunKodu.hashCode()
        result = 31 * result + altUrunTanimi.hashCode()
        result = 31 * result + altUrunOlcuBirimi.hashCode()
        result = 31 * result + paketOlcuBirimi.hashCode()
        result = 31 * result + paketFiyat.hashCode()
        result = 31 * result + paketResmi.hashCode()
        result = 31 * result + fiyatFarki.hashCode()
        result = 31 * result + indirimOrani.hashCode()
        return result
    }

    /**
     * The write order is the contract with createFromParcel: eight strings, price, image string,
     * price difference, discount text, the flag as 1 or 0, then quantity. Reordering either side
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paketUrunKodu)
        parcel.writeString(paketTanimi)
        parcel.writeString(anaUrunKodu)
        parcel.writeString(anaUrunTanimi)
        parcel.writeString(altUrunKodu)
        parcel.writeString(altUrunTanimi)
        parcel.writeString(altUrunOlcuBirimi)
        parcel.writeString(paketOlcuBirimi)
        parcel.writeDouble(paketFiyat)
        parcel.writeString(paketResmi)
        parcel.writeDouble(fiyatFarki)
        parcel.writeString(indirimOrani)
        parcel.writeInt(if (indirimGoster) 1 else 0)
        parcel.writeDouble(altUrunMiktari)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundleProduct> {
        override fun createFromParcel(parcel: Parcel): BundleProduct {
            // Arguments are positional and read in the exact write order. The !! turns any null
            // string read back into a NullPointerException.
            return BundleProduct(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readDouble()
            )
        }

        /**
         * Used by the Parcelable machinery to allocate typed arrays, whose slots start as null.
         */
        override fun newArray(size: Int): Array<BundleProduct?> {
            return arrayOfNulls(size)
        }
    }
}
