/*
 * Drives the login screen by typing a phone and pressing submit, and checks three outcomes.
 * DEMO_PHONE opens code entry with the phone in its extras. A malformed number is refused with a
 * toast. An unregistered number brings a dialog whose positive button opens registration.
 */
package com.peldelia.auth

import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.WhichButton
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.ui.auth.login.LoginActivity
import com.peldelia.ui.auth.otp.OtpActivity
import com.peldelia.ui.auth.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    private fun login() = start(LoginActivity::class.java, LoginActivity.createIntent(app))

    /**
     * An extension, so one screen can submit several numbers in a row after a refusal.
     */
    private fun LoginActivity.submit(phone: String) {
        findViewById<EditText>(R.id.input_field).setText(phone)
        findViewById<View>(R.id.submit_button).performClick()
    }

    @Test
    fun registeredPhoneOpensCodeEntry() {
        login().submit(DEMO_PHONE)
        val otp = nextStarted()
        assertEquals(OtpActivity::class.java.name, otp.component!!.className)
        assertEquals(DEMO_PHONE, otp.getStringExtra("com.peldelia.siparis.phone_number"))
    }

    @Test
    fun invalidPhoneIsRefusedAndUnknownPhoneIsOfferedRegistration() {
        val login = login()
        // Six digits are refused at once with a toast; the assertion needs no wait.
        login.submit("212555")
        assertEquals(app.getString(R.string.invalid_phone_number), ShadowToast.getTextOfLatestToast())

        login.submit("5559998877")
        // Only a well-formed number reaches the registration check, which replies asynchronously,
        // hence the wait.
        waitFor(what = "not registered dialog") { shownDialog() != null }
        val dialog = shownDialog()!!
        assertTrue(texts(dialog.view).contains(app.getString(R.string.user_not_registered)))
        dialog.press(WhichButton.POSITIVE)
        assertEquals(RegisterActivity::class.java.name, nextStarted().component!!.className)
    }
}
