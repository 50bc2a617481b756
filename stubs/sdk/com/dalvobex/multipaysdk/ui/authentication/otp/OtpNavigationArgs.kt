// Stand-in for the Multipay SDK's OtpNavigationArgs (com.dalvobex.multipaysdk), not served here.
package com.dalvobex.multipaysdk.ui.authentication.otp

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels nothing; unparceling always builds a new empty instance.
 */
class OtpNavigationArgs : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OtpNavigationArgs> {
            override fun createFromParcel(source: Parcel): OtpNavigationArgs = OtpNavigationArgs()
            override fun newArray(size: Int): Array<OtpNavigationArgs?> = arrayOfNulls(size)
        }
    }
}
