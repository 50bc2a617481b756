package com.peldelia.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable. Parcel order is productCode, then the flag-prefixed Boolean, then
 * price.
 */
data class ProductDeposit(
        @SerializedName("ProductCode") val productCode: String?,
        @SerializedName("IsChangedProduct") val isChangedProduct: Boolean?,
        @SerializedName("Price") val price: String?

) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductDeposit> = object : Parcelable.Creator<ProductDeposit> {
            /**
             * Create a new instance of the Parcelable class, instantiating it from the given Parcel whose data had previously been written by [Parcelable#writeToParcel]
             * @param source The Parcel to read the object's data from.
             * @return a new instance of the Parcelable class.
             */
            override fun createFromParcel(source: Parcel): ProductDeposit {
                val productCode = source.readString()
                // A nullable Boolean takes one or two ints: null is 0; true is 1,1; false is 1,0.
                // The inner read happens only after a nonzero flag, so the reader and writer must
                // keep this pairing.
                val isChangedProduct = if (source.readInt() == 0) null else source.readInt() != 0
                val price = source.readString()

                return ProductDeposit(productCode, isChangedProduct, price)
            }

            /**
             * Create a new array of the Parcelable class.
             * @param size Size of the array.
             * @return an array of the Parcelable class, with every entry initialized to null.
             */
            override fun newArray(size: Int): Array<ProductDeposit?> = arrayOfNulls(size)
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     * @return a bitmask indicating the set of special object types marshaled by the Parcelable.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(productCode)

        (isChangedProduct)?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)

        writeString(price)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDeposit) return false

        if (productCode != other.productCode) return false
        if (isChangedProduct != other.isChangedProduct) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a missing productCode
        // does not throw.
        var result = productCode.hashCode()
        result = 31 * result + (isChangedProduct?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "ProductDeposit(productCode=$productCode, isChangedProduct=$isChangedProduct, price=$price)"
    }
}
