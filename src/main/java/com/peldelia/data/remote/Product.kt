package com.peldelia.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel layout is positional: createFromParcel must read fields in exactly the order
 * writeToParcel writes them, or every later field is misread.
 */
data class Product(
        @SerializedName("Desc") val desc: String,
        @SerializedName("Image") val image: String,
        @SerializedName("MaxOrderCount") val maxOrderCount: Int,
        @SerializedName("Name") val name: String,
        @SerializedName("Price") val price: String,
        @SerializedName("ProductDeposit") val productDeposit: List<ProductDeposit>?,
        @SerializedName("ShowDeposit") val showDeposit: Boolean,
        @SerializedName("UnitType") val unitType: String?,
        @SerializedName("UnitTypeStr") val unitTypeStr: String,
        @SerializedName("LongDesc") val longDesc: String?,
        @SerializedName("UsageText") val usageText: String?,
        @SerializedName("RecommendedProducts") val recommendedProducts: List<Product>?,
        @SerializedName("isBundle") val isBundle: Boolean,
        @SerializedName("oldPrice") val oldPrice: String,
        @SerializedName("IndirimOrani") val indirimOrani: String


) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            /**
             * Create a new instance of the Parcelable class, instantiating it from the given Parcel whose data had previously been written by [Parcelable#writeToParcel]
             * @param source The Parcel to read the object's data from.
             * @return a new instance of the Parcelable class.
             */
            override fun createFromParcel(source: Parcel): Product {
                // readString returns null when null was written, so these non-null fields fail
                // here with a NullPointerException if the parcel holds null.
                val desc = source.readString()!!
                val image = source.readString()!!
                val maxOrderCount = source.readInt()
                val name = source.readString()!!
                val price = source.readString()!!
                // A leading 0 marks a null list; 1 means a size and the items follow. An empty
                // list is written as 1 then size 0, so it reads back as empty, not null.
                val productDeposit = if (source.readInt() == 0) null else {
                    // size followed by the items, each written without a presence flag
                    val size = source.readInt()
                    // The size is used as the initial capacity, so a negative size from a
                    // misaligned parcel throws IllegalArgumentException.
                    ArrayList<ProductDeposit>(size).apply {
                        repeat(size) { add(ProductDeposit.CREATOR.createFromParcel(source)) }
                    }
                }
                // Booleans are stored as ints; any nonzero value reads as true.
                val showDeposit = source.readInt() != 0
                val unitType = source.readString()
                val unitTypeStr = source.readString()!!
                val longDesc = source.readString()
                val usageText = source.readString()
                val recommendedProducts = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<Product>(size).apply {
                        // Recommended products are read recursively with this same creator, so
                        // each nested product must use the full layout above.
                        repeat(size) { add(CREATOR.createFromParcel(source)) }
                    }
                }
                val isBundle = source.readInt() != 0
                val oldPrice = source.readString()!!
                val indirimOrani = source.readString()!!

                // Arguments are positional and must match the constructor order, not the parcel
                // read order.
                return Product(desc, image, maxOrderCount, name, price, productDeposit, showDeposit, unitType, unitTypeStr, longDesc, usageText, recommendedProducts, isBundle, oldPrice, indirimOrani)
            }

            /**
             * Create a new array of the Parcelable class.
             * @param size Size of the array.
             * @return an array of the Parcelable class, with every entry initialized to null.
             */
            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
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
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(desc)
        writeString(image)
        writeInt(maxOrderCount)
        writeString(name)
        writeString(price)
        // The presence flag lets null and empty lists survive a round trip as different values.
        if (productDeposit == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(productDeposit.size)
            for (deposit in productDeposit) {
                // Items carry no null marker of their own, so the list cannot hold null elements.
                deposit.writeToParcel(this, flags)
            }
        }
        writeInt(if (showDeposit) 1 else 0)
        writeString(unitType)
        writeString(unitTypeStr)
        writeString(longDesc)
        writeString(usageText)
        if (recommendedProducts == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(recommendedProducts.size)
            for (product in recommendedProducts) {
                // Nested products are written recursively with the same flags.
                product.writeToParcel(this, flags)
            }
        }
        writeInt(if(isBundle) 1 else 0)
        writeString(oldPrice)
        writeString(indirimOrani)
    }

    /**
     * Compares all fifteen fields; lists compare element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (desc != other.desc) return false
        if (image != other.image) return false
        if (maxOrderCount != other.maxOrderCount) return false
        if (name != other.name) return false
        if (price != other.price) return false
        if (productDeposit != other.productDeposit) return false
        if (showDeposit != other.showDeposit) return false
        if (unitType != other.unitType) return false
        if (unitTypeStr != other.unitTypeStr) return false
        if (longDesc != other.longDesc) return false
        if (usageText != other.usageText) return false
        if (recommendedProducts != other.recommendedProducts) return false
        if (isBundle != other.isBundle) return false
        if (oldPrice != other.oldPrice) return false
        if (indirimOrani != other.indirimOrani) return false

        return true
    }

    /**
     * Nullable fields add 0 when null. A null list and an empty list hash differently, because an
     * empty list's hashCode is 1.
     */
    override fun hashCode(): Int {
        var result = desc.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + maxOrderCount.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (productDeposit?.hashCode() ?: 0)
        result = 31 * result + showDeposit.hashCode()
        result = 31 * result + (unitType?.hashCode() ?: 0)
        result = 31 * result + unitTypeStr.hashCode()
        result = 31 * result + (longDesc?.hashCode() ?: 0)
        result = 31 * result + (usageText?.hashCode() ?: 0)
        result = 31 * result + (recommendedProducts?.hashCode() ?: 0)
        result = 31 * result + isBundle.hashCode()
        result = 31 * result + oldPrice.hashCode()
        result = 31 * result + indirimOrani.hashCode()

        return result
    }

    override fun toString(): String {
        return "Product(desc=$desc, image=$image, maxOrderCount=$maxOrderCount, name=$name, price=$price, productDeposit=$productDeposit, showDeposit=$showDeposit, unitType=$unitType, unitTypeStr=$unitTypeStr, longDesc=$longDesc, usageText=$usageText, recommendedProducts=$recommendedProducts, isBundle=$isBundle, oldPrice=$oldPrice, indirimOrani=$indirimOrani)"
    }
}
