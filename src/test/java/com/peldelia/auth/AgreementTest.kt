/*
 * Checks how the agreement viewer reports its outcome. Started for acceptance, it shows the title
 * and the HTML body, and its action button returns RESULT_OK. Started read-only, it hides that
 * button and back gives RESULT_CANCELED. The ETK variant returns RESULT_OK on back, together with
 * the status id it was started with.
 */
package com.peldelia.auth

import android.app.Activity
import android.view.View
import com.google.gson.Gson
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.data.remote.Agreement
import com.peldelia.ui.main.profile.common.AgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AgreementTest : AppTest() {

    /**
     * One agreement, parsed from JSON using the server's field names, is shared by both tests.
     */
    private val kvkk = Gson().fromJson("""{"Id":"KVKK","Title":"KVKK Aydınlatma Metni","ShortDescription":"",
        "LongDescription":"<p>Verileriniz teslimat için işlenir.</p>"}""", Agreement::class.java)

    @Test
    fun acceptReturnsOkAndBackCancels() {
        val shown = start(AgreementActivity::class.java, AgreementActivity.createAgreementIntent(app, kvkk, true))
        val shownTexts = texts(shown)
        assertTrue(shownTexts.contains("KVKK Aydınlatma Metni"))
        // Rendered HTML can carry trailing line breaks, so the body text is trimmed before
        // comparing.
        assertTrue(shownTexts.any { it.trim() == "Verileriniz teslimat için işlenir." })
        shown.findViewById<View>(R.id.scroll_action_button).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(shown).resultCode)
        assertTrue(shown.isFinishing)

        val read = start(AgreementActivity::class.java, AgreementActivity.createAgreementIntent(app, kvkk, false))
        assertEquals(View.GONE, read.findViewById<View>(R.id.scroll_action_button).visibility)
        read.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(read).resultCode)
    }

    @Test
    fun etkViewerHandsBackTheStatus() {
        val etk = start(AgreementActivity::class.java, AgreementActivity.createEtkIntent(app, kvkk, false, true, 2))
        etk.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(etk).resultCode)
        // The status passed in as 2 comes back unchanged under arg_customer_etk_status_id; the
        // default of 0 would show it missing.
        assertEquals(2, shadowOf(etk).resultIntent.getIntExtra("arg_customer_etk_status_id", 0))
    }
}
