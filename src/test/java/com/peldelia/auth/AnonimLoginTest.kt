/*
 * Covers the guest entry screen: a phone is typed and submitted, and the outcome depends on
 * whether the server knows it. An unknown number goes straight to address entry and is stored in
 * AuthStore as a successful guest login, while DEMO_PHONE raises a confirm dialog whose positive
 * button leads to login.
 */
package com.peldelia.auth

import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.WhichButton
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.ui.auth.anonim_login.AnonimLoginActivity
import com.peldelia.ui.auth.login.LoginActivity
import com.peldelia.ui.main.address.add.AddAddressActivity
import com.peldelia.utils.AuthStore
import org.junit.Assert.assertEquals
import org.junit.Test

class AnonimLoginTest : AppTest() {

    /**
     * Returns the screen after submitting, so a test can inspect what it started or showed.
     */
    private fun guestStart(phone: String): AnonimLoginActivity {
        val screen = start(AnonimLoginActivity::class.java, AnonimLoginActivity.createIntent(app))
        screen.findViewById<EditText>(R.id.inputField).setText(phone)
        screen.findViewById<View>(R.id.submitButton).performClick()
        return screen
    }

    @Test
    fun unknownPhoneContinuesToAddressEntry() {
        guestStart("5559998877")
        assertEquals(AddAddressActivity::class.java.name, nextStarted().component!!.className)
        val store = AuthStore(app)
        assertEquals("5559998877", store.phoneNumber)
        assertEquals(true, store.isAnonimLoggingSuccess)
    }

    @Test
    fun registeredPhoneIsOfferedLogin() {
        guestStart(DEMO_PHONE)
        // The phone check finishes asynchronously, so the dialog is awaited before its button is
        // pressed.
        waitFor(what = "confirm dialog") { shownDialog() != null }
        shownDialog()!!.press(WhichButton.POSITIVE)
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
    }
}
