/*
 * Exercises the tax-number screen reached from the profile tab's row, for an individual and for a
 * company invoice. openForm() opens the tab once per test and keeps its root view; on each call it
 * clicks the row again and binds the new screen, so a second call shows what the first one saved.
 * The fingerTap assertions show checkBoxA is the company choice and checkBoxB the individual one.
 * These tests accept 11 digits for an individual and 10 for a company, and refuse 5 and 9.
 */
package com.peldelia.profile

import android.graphics.Color
import android.view.View
import app.binding.EditFormBinding
import com.afollestad.materialdialogs.WhichButton
import com.peldelia.R
import com.peldelia.server.StubServer
import com.peldelia.ui.main.profile.vkn.VknActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class VknTest : ProfileAppTest() {

    private lateinit var root: View

    private fun openForm(): Pair<VknActivity, EditFormBinding> {
        // JUnit makes a new instance per test, so this check only skips reopening the tab within
        // one test.
        if (!::root.isInitialized) root = openProfileTab().requireView()
        clickText(root, "Vergi numarası")
        val screen = follow<VknActivity>(nextStarted())
        return screen to EditFormBinding.bind(content(screen))
    }

    private fun server() = StubServer.customer(DEMO_PHONE)!!

    private fun taxError() = app.getString(R.string.taxIdError)

    @Test
    fun individualTaxNumberIsSavedAndCompanyChosenAgainByFingerTaps() {
        val (screen, form) = openForm()
        waitFor(what = "the empty record") { form.checkBoxA.isChecked && !busy() }
        // A fresh record shows an empty number, tax office and first address field.
        assertEquals(listOf("", "", ""), listOf(form.secondInput, form.thirdInput, form.fourthInput).map { it.text.toString() })
        fingerTap(screen, "Bireysel")
        assertEquals(listOf(true, false), listOf(form.checkBoxB.isChecked, form.checkBoxA.isChecked))
        // The individual choice hides the tax-office field.
        assertEquals(View.GONE, form.thirdInput.visibility)

        form.secondInput.setText("12345")
        form.actionButton.performClick()
        assertEquals(taxError(), form.footerText.text.toString())
        form.secondInput.setText("12345678901")
        // Editing the number hides the earlier error before any new save.
        assertEquals(View.GONE, form.footerText.visibility)
        form.actionButton.performClick()
        waitFor(what = "the saved message") { app.getString(R.string.vkn_update_success) in dialogTexts() }
        assertEquals("12345678901", server()["Vkn"].asString)
        // InvoiceType is "1" for the individual here and "2" for the company in the last test.
        assertEquals("1", server()["InvoiceType"].asString)

        val (again, saved) = openForm()
        waitFor(what = "the saved individual") { saved.checkBoxB.isChecked && !busy() }
        fingerTap(again, "Kurumsal")
        assertEquals(listOf(true, false), listOf(saved.checkBoxA.isChecked, saved.checkBoxB.isChecked))
        assertEquals(View.VISIBLE, saved.thirdInput.visibility)
    }

    @Test
    fun emptyIndividualNumberIsRefusedByTheServerAndClosesTheScreen() {
        val (screen, form) = openForm()
        waitFor(what = "the empty record") { form.checkBoxA.isChecked }
        // With panelC clicked and no number typed, the screen shows the update-failed message
        // rather than the local length error, and that dialog's positive button finishes the
        // screen.
        form.panelC.performClick()
        form.actionButton.performClick()
        waitFor(what = "the refusal") { app.getString(R.string.vkn_update_failed) in dialogTexts() }
        shownDialog()!!.press(WhichButton.POSITIVE)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun answerAfterTheFormIsGoneShowsNothing() {
        signIn()
        // Built straight from createIntent rather than through the tab, so the controller can
        // pause, stop and destroy it.
        val controller = Robolectric.buildActivity(VknActivity::class.java, VknActivity.createIntent(app)).setup()
        val form = EditFormBinding.bind(content(controller.get()))
        waitFor(what = "the empty record") { form.checkBoxA.isChecked && !busy() }
        form.panelC.performClick()
        form.actionButton.performClick()
        // The screen is destroyed while the save answer is still pending; after idling, no dialog
        // may appear.
        controller.pause().stop().destroy()
        idleAwhile()
        assertEquals(emptyList<String>(), dialogTexts())
    }

    @Test
    fun companyNeedsEachAddressLevelAndIsRestoredOnReturn() {
        val (screen, form) = openForm()
        waitFor(what = "the empty record") { form.checkBoxA.isChecked }
        form.secondInput.setText("123456789")
        form.actionButton.performClick()
        assertEquals(taxError(), form.footerText.text.toString())
        form.secondInput.setText("1234567890")
        form.thirdInput.setText("Kadıköy VD")
        form.firstInput.setText("Deniz Ltd.")

        // Each address level is picked from the field its hint names.
        choose(find(content(screen), "İl")!!, 0)
        // With only İl chosen, the save flags fifthInput, the İlçe field, by turning its hint red.
        form.actionButton.performClick()
        assertEquals(Color.RED, form.fifthInput.currentHintTextColor)
        choose(find(content(screen), "İlçe")!!, 0)
        choose(find(content(screen), "Mahalle")!!, 0)
        // Index 1 of the street list is the street checked below.
        choose(find(content(screen), "Sokak")!!, 1)
        assertEquals(listOf("İstanbul", "Kadıköy", "Caferağa", "Neşet Ömer Sokak"),
            listOf(form.fourthInput, form.fifthInput, form.sixthInput, form.tenthInput).map { it.text.toString() })
        // Each save flags exactly the next missing field, in the order ninthInput, seventhInput,
        // eighthInput; that field is filled before the next click.
        for ((missing, value) in listOf(form.ninthInput to "5", form.seventhInput to "2", form.eighthInput to "Gül Apt.")) {
            form.actionButton.performClick()
            assertEquals(Color.RED, missing.currentHintTextColor)
            missing.setText(value)
        }
        form.actionButton.performClick()
        waitFor(what = "the saved message") { app.getString(R.string.vkn_update_success) in dialogTexts() }
        assertEquals("2", server()["InvoiceType"].asString)
        // The street's id, not its name, is what the server stores.
        assertEquals("3401010002", server()["InvoiceStreetId"].asString)
        assertEquals("Deniz Ltd.", server()["CompanyName"].asString)

        val (_, again) = openForm()
        // The restored street text is the wait signal; all other fields, company name and address
        // details included, are compared once it shows.
        waitFor(what = "the saved street") { again.tenthInput.text.toString() == "Neşet Ömer Sokak" && !busy() }
        assertEquals(listOf("1234567890", "Kadıköy VD", "Deniz Ltd.", "İstanbul", "Kadıköy", "Caferağa", "5", "2", "Gül Apt."),
            listOf(again.secondInput, again.thirdInput, again.firstInput, again.fourthInput, again.fifthInput,
                again.sixthInput, again.ninthInput, again.seventhInput, again.eighthInput).map { it.text.toString() })
    }
}
