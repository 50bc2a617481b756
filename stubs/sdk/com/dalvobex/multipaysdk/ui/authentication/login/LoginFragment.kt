// Stand-in for the Multipay SDK's LoginFragment (com.dalvobex.multipaysdk), not served here: an empty screen that never reports a token.
package com.dalvobex.multipaysdk.ui.authentication.login

import androidx.fragment.app.Fragment

class LoginFragment : Fragment() {

    companion object {
        fun newInstance(): LoginFragment = LoginFragment()
    }
}
