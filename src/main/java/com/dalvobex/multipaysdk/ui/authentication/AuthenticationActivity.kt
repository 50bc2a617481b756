/*
 * Shows the authentication screens in one container activity and picks the fragment from an
 * authentication type carried in the launching intent. The companion's intent always asks for the
 * login screen. The OTP branch instead needs credential, navigation and direction extras. On the
 * login screen, back closes the activity with RESULT_OK; on the OTP screen it falls back to the
 * default behavior.
 */
package com.dalvobex.multipaysdk.ui.authentication

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.dalvobex.multipaysdk.R
import com.dalvobex.multipaysdk.base.BaseContainerActivity
import com.dalvobex.multipaysdk.data.model.type.AuthenticationType
import com.dalvobex.multipaysdk.data.model.type.OtpDirectionFrom
import com.dalvobex.multipaysdk.ui.authentication.login.LoginFragment
import com.dalvobex.multipaysdk.ui.authentication.otp.OtpFragment
import com.dalvobex.multipaysdk.ui.authentication.otp.OtpNavigationArgs

class AuthenticationActivity : BaseContainerActivity() {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, AuthenticationActivity::class.java).apply {
                putExtra(
                    "extra_authentication_type",
                    AuthenticationType.LOGIN
                )
            }
    }

    override fun createFragment(): Fragment {
        // If the type extra is missing or has another type, this cast throws.
        return when (intent.getSerializableExtra("extra_authentication_type") as AuthenticationType) {
            AuthenticationType.LOGIN -> LoginFragment.newInstance()
            AuthenticationType.OTP -> {
                val emailOrMsisdn = intent.getStringExtra("extra_email_or_gsm")
                val password = intent.getStringExtra("extra_password")
                val navigationArgs: OtpNavigationArgs? =
                    intent.getParcelableExtra("extra_otp_navigation")
                val otpDirectionFrom: OtpDirectionFrom? =
                    intent.getParcelableExtra("extra_otp_direction_from")
                // Each `!!` throws if the launcher did not put that extra, so an OTP launch must
                // supply all four.
                OtpFragment.create(emailOrMsisdn!!, password!!, navigationArgs!!, otpDirectionFrom!!)
            }
        }
    }

    override fun onBackPressed() {
        // If the container holds neither fragment, or nothing, the back press is ignored.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)

        // Leaving the login screen closes the whole flow with RESULT_OK
        if (fragment is LoginFragment) {
            setResult(RESULT_OK)
            finish()
        } else if (fragment is OtpFragment) {
            super.onBackPressed()
        }
    }
}
