/*
 * Exercises the code-entry screen against the server: codeEntry opens it for DEMO_PHONE and waits
 * until a code has been issued, which lastOtp then returns. Filling the six fields submits the
 * code with no button press. A login code stores the customer token and restarts from splash,
 * while a guest code stores only the guest token and opens main. A wrong code marks every field
 * and leaves resend disabled until the countdown ends. The SMS consent path is driven by
 * broadcasting the retriever's result and feeding the consent screen's reply back.
 */
package com.peldelia.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.server.StubServer
import com.peldelia.ui.auth.otp.OtpActivity
import com.peldelia.ui.auth.otp.OtpPresenter
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.splash.SplashActivity
import com.peldelia.utils.AuthStore
import app.binding.OtpBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class OtpTest : AppTest() {

    /** The code entry as the login screen (or, for a guest, the address form) opens it, once the code has been sent. */
    private fun codeEntry(origin: OtpPresenter.OtpOrigin = OtpPresenter.OtpOrigin.LOGIN): OtpActivity {
        // Waiting until a code exists makes sure lastOtp returns a code, not null, when the test
        // types it.
        val otp = start(OtpActivity::class.java, OtpActivity.createIntent(app, DEMO_PHONE, origin))
        waitFor(what = "code sent") { StubServer.lastOtp(DEMO_PHONE) != null }
        return otp
    }

    private fun OtpBinding.fields() = listOf(otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6)

    /**
     * One character per field, in order, so the code needs at least six characters; filling the
     * last field is what submits it.
     */
    private fun OtpActivity.type(code: String) = binding.fields().forEachIndexed { i, f -> f.setText(code[i].toString()) }

    @Test
    fun rightCodeStoresTheTokenAndRestartsFromSplash() {
        val otp = codeEntry()
        otp.type(StubServer.lastOtp(DEMO_PHONE))
        assertEquals(SplashActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(AuthStore(app).hasValidCustomerToken())
    }

    @Test
    fun guestCodeStoresTheGuestTokenAndOpensMain() {
        val otp = codeEntry(OtpPresenter.OtpOrigin.ANONIM)
        otp.type(StubServer.lastOtp(DEMO_PHONE))
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        val store = AuthStore(app)
        assertTrue(store.anonimCustomerToken != null && store.customerToken == null)
        assertTrue(otp.isFinishing)
    }

    @Test
    fun wrongCodeMarksTheFieldsAndResendWaitsForTheCountdown() {
        val otp = codeEntry()
        val sent = StubServer.lastOtp(DEMO_PHONE)
        // Picks a code sure to differ from the one sent, even when the server sent 000000.
        otp.type(if (sent == "000000") "111111" else "000000")
        waitFor(what = "refusal") { shownDialog() != null }
        assertTrue(dialogTexts().contains("Doğrulama kodu hatalı. Lütfen tekrar deneyin."))
        assertEquals(app.getString(R.string.otpErrorMessage), otp.binding.messageText.text.toString())
        for (f in otp.binding.fields())
            // Each field's background must be built from the error drawable, which is checked
            // through its resource id.
            assertEquals(R.drawable.otp_field_error_background, shadowOf(f.background).createdFromResId)
        assertNull(AuthStore(app).customerToken)

        // Resend starts disabled; moving the main looper 90 seconds ahead runs out the countdown
        // without real waiting.
        assertFalse(otp.binding.resendButton.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        assertTrue(otp.binding.resendButton.isEnabled)
        otp.binding.resendButton.performClick()
        // The wait ends once the server's latest code differs from the one first sent.
        waitFor(what = "new code") { StubServer.lastOtp(DEMO_PHONE) != sent }
    }

    @Test
    fun smsConsentFillsTheCode() {
        val otp = codeEntry()
        // The broadcast stands in for Play services, which holds the retriever's send permission.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // Sends the retriever's result broadcast with a Status, plus a consent intent when one is
        // given.
        fun retrieved(status: Int, consent: Intent? = null) = app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status)).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        // A timeout must not open any consent prompt.
        retrieved(CommonStatusCodes.TIMEOUT)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(otp).nextStartedActivityForResult)

        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        // On success, the screen launches the received consent intent for a result.
        retrieved(CommonStatusCodes.SUCCESS, consent)
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = shadowOf(otp).nextStartedActivityForResult
        assertEquals(consent.action, prompt.intent.action)
        nextStarted()
        // A message shorter than a code fills nothing, and the screen stays.
        shadowOf(otp).receiveResult(prompt.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "12345"))
        assertEquals("", otp.binding.fields().joinToString("") { it.text.toString() })
        val code = StubServer.lastOtp(DEMO_PHONE)
        shadowOf(otp).receiveResult(prompt.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Peldelia doğrulama kodunuz: $code"))
        assertEquals(code, otp.binding.fields().joinToString("") { it.text.toString() })
        assertEquals(SplashActivity::class.java.name, nextStarted().component!!.className)
    }
}
