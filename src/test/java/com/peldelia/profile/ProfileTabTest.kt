/*
 * Drives the profile tab of a signed-in demo customer through its menu. It checks which screen or
 * intent each row starts, that a placeholder email holds back the tax-number row, that detaching
 * and re-attaching the tab keeps one copy of each row, and that logout needs a confirmation before
 * it clears the stored token. Every click is paired with one nextStarted() call, so each assertion
 * reads the intent that click produced and not one left from an earlier step.
 */
package com.peldelia.profile

import android.content.Intent
import app.binding.ListBinding2
import com.afollestad.materialdialogs.WhichButton
import com.peldelia.ui.main.address.list.AddressListActivity
import com.peldelia.ui.main.landing.LandingActivity
import com.peldelia.ui.main.profile.ProductPoints.ProductPointsActivity
import com.peldelia.ui.main.profile.certificates.CertificatesActivity
import com.peldelia.ui.main.profile.common.AgreementActivity
import com.peldelia.ui.main.profile.payment.list.PaymentListActivity
import com.peldelia.ui.main.profile.pointsHistory.PointsHistoryActivity
import com.peldelia.ui.main.profile.rewardHistory.RewardHistoryActivity
import com.peldelia.ui.main.profile.support.SupportActivity
import com.peldelia.ui.main.profile.survey.SurveyActivity
import com.peldelia.ui.main.profile.update.ProfileUpdateActivity
import com.peldelia.ui.main.profile.vkn.VknActivity
import com.peldelia.utils.AuthStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProfileTabTest : ProfileAppTest() {

    @Test
    fun everyMenuRowOpensItsScreen() {
        val root = openProfileTab().requireView()
        // linkedMapOf keeps insertion order, so rows are clicked top to bottom; the first key is
        // the header row that shows the customer's name.
        val screens = linkedMapOf(
            "Ayşe Yılmaz" to ProfileUpdateActivity::class.java,
            "Kayıtlı kartlarım" to PaymentListActivity::class.java, "Adreslerim" to AddressListActivity::class.java,
            "Kampanyalar" to RewardHistoryActivity::class.java, "Puan geçmişi" to PointsHistoryActivity::class.java,
            "Puan kazanma" to ProductPointsActivity::class.java, "Puan koşulları" to AgreementActivity::class.java,
            "Anket" to SurveyActivity::class.java, "Destek" to SupportActivity::class.java,
            "Sertifikalarım" to CertificatesActivity::class.java, "Vergi numarası" to VknActivity::class.java
        )
        for ((row, screen) in screens) {
            clickText(root, row)
            // The row text is the assertion message, so a failure names the row whose screen was
            // wrong.
            assertEquals(row, screen.name, nextStarted().component!!.className)
        }
        clickText(root, "Whatsapp Destek Hattı")
        assertEquals(Intent.ACTION_VIEW, nextStarted().action)
        clickText(root, "555 01 23")
        assertEquals(Intent.ACTION_DIAL, nextStarted().action)
    }

    @Test
    fun taxNumberRowAsksForARealEmailFirst() {
        val root = openProfileTab().requireView()
        val store = AuthStore(app)
        // The empty email and the placeholder address must both be refused the same way; the
        // customer is saved again before each click so the tab reads the new email.
        for (placeholder in listOf("", "test@mail.example")) {
            store.saveCustomer(store.customer!!.copy(email = placeholder))
            clickText(root, "Vergi numarası")
            assertTrue("Lütfen eposta adresinizi güncelleyin." in dialogTexts())
            shownDialog()!!.press(WhichButton.POSITIVE)
        }
        // Null here means neither the clicks nor the dialog's positive button started any screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun rebuiltTabShowsEachRowOnce() {
        val tab = openProfileTab()
        val rows = texts(tab.requireView())
        // commitNow runs each transaction at once, so the view is torn down and rebuilt before the
        // wait starts.
        main.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        main.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        waitFor(what = "the rebuilt header") { "600" in texts(tab.requireView()) }
        assertEquals(rows, texts(tab.requireView()))
        // The adapter count is checked as well as the shown texts, so duplicated rows that are not
        // laid out would also fail.
        assertEquals(14, ListBinding2.bind(tab.requireView()).itemList.adapter!!.itemCount)
    }

    @Test
    fun logoutAsksThenClearsTheSessionAndOpensLanding() {
        val root = openProfileTab().requireView()
        clickText(root, "Çıkış")
        shownDialog()!!.press(WhichButton.POSITIVE) // "Vazgeç": stays signed in
        assertNotNull(AuthStore(app).customerToken)
        clickText(root, "Çıkış")
        // On this dialog NEGATIVE is the button that confirms the logout.
        shownDialog()!!.press(WhichButton.NEGATIVE)
        assertEquals(LandingActivity::class.java.name, nextStarted().component!!.className)
        assertNull(AuthStore(app).customerToken)
        assertTrue(main.isFinishing)
    }
}
