// Stand-in for the Multipay SDK's OtpDirectionFrom (com.dalvobex.multipaysdk), not served here.
package com.dalvobex.multipaysdk.data.model.type

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels nothing; reading one back gives a new empty instance.
 */
class OtpDirectionFrom : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OtpDirectionFrom> {
            override fun createFromParcel(source: Parcel): OtpDirectionFrom = OtpDirectionFrom()
            override fun newArray(size: Int): Array<OtpDirectionFrom?> = arrayOfNulls(size)
        }
    }
}
