/*
 * Checks an email against Android's Patterns.EMAIL_ADDRESS; matches() requires the whole string to
 * fit.
 */
package com.peldelia.utils

import android.util.Patterns

object FormValidator {

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
