// Stand-in for the Multipay SDK's OtpFragment (com.dalvobex.multipaysdk), not served here: an empty screen that never reports a token.
package com.dalvobex.multipaysdk.ui.authentication.otp

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalvobex.multipaysdk.data.model.type.OtpDirectionFrom

class OtpFragment : Fragment() {

    companion object {
        fun create(
            emailOrMsisdn: String,
            password: String,
            navigationArgs: OtpNavigationArgs,
            otpDirectionFrom: OtpDirectionFrom
        ): OtpFragment = OtpFragment().apply {
            arguments = Bundle().apply {
                putString("extra_email_or_gsm", emailOrMsisdn)
                putString("extra_password", password)
                putParcelable("extra_otp_navigation", navigationArgs)
                putParcelable("extra_otp_direction_from", otpDirectionFrom)
            }
        }
    }
}
