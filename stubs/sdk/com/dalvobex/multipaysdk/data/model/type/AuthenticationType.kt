// Stand-in for the Multipay SDK's AuthenticationType (com.dalvobex.multipaysdk), not served here.
package com.dalvobex.multipaysdk.data.model.type

enum class AuthenticationType {
    LOGIN,
    OTP
}
