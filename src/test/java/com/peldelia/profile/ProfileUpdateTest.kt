/*
 * Opens the profile form from the tab's header row, edits it and checks what reaches the stub
 * server and what comes back to the tab. openForm() must run before any other step, because it
 * fills the request, edit and form fields that every test and pickBirthDate() use. Calling it
 * again replaces those fields with a new form. server() reads the stub's record for the demo phone
 * on each call, so assertions see the latest saved values.
 */
package com.peldelia.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import app.binding.FormHeaderBinding
import com.afollestad.materialdialogs.WhichButton
import com.peldelia.R
import com.peldelia.server.StubServer
import com.peldelia.ui.main.landing.LandingActivity
import com.peldelia.ui.main.profile.common.AgreementActivity
import com.peldelia.ui.main.profile.update.ProfileUpdateActivity
import com.peldelia.utils.AuthStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ProfileUpdateTest : ProfileAppTest() {

    /**
     * Kept so the same intent can be handed back, with the form's result, to the main activity.
     */
    private lateinit var request: Intent
    private lateinit var edit: ProfileUpdateActivity
    private lateinit var form: FormHeaderBinding

    /** Opens the form from the profile tab's header and waits until it shows the server's profile. */
    private fun openForm() {
        clickText(openProfileTab().requireView(), "Ayşe Yılmaz")
        request = nextStarted()
        edit = follow(request)
        form = FormHeaderBinding.bind(content(edit))
        // The loaded email is the sign that the server's profile has reached the form.
        waitFor(what = "the profile") { form.emailInput.text.toString() == "ayse@example.com" }
    }

    /**
     * The !! fails the test once the record is gone, so the deletion test checks
     * StubServer.customer directly instead.
     */
    private fun server() = StubServer.customer(DEMO_PHONE)!!

    /** Picks 5 March 1990 in the birth date's picker and waits for the form to show it. */
    private fun pickBirthDate() {
        form.nameInput.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so 2 is March; the form shows 5.3.1990 and the server
        // stores 1990-3-5, without zero padding.
        picker.updateDate(1990, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(what = "the picked date") { form.nameInput.text.toString() == "5.3.1990" }
    }

    @Test
    fun editedProfileIsSavedAndShownOnTheTab() {
        openForm()
        assertEquals("532 123 45 67", form.phoneInput.text.toString())
        // In this form zipInput carries the first name, which the server's FirstName reflects
        // below.
        form.zipInput.setText("Zeynep")
        form.emailInput.setText("zeynep@example.com")
        choose(form.cardFooter, 0)
        pickBirthDate()
        // Picking option 0 in cardFooter shows its label in footerText; the type id it maps to is
        // checked on the server below.
        assertEquals("Kadın", form.footerText.text.toString())
        form.secondButton.performClick()

        waitFor(what = "the saved message") { app.getString(R.string.profile_updated) in dialogTexts() }
        assertEquals("Zeynep", server()["FirstName"].asString)
        assertEquals("zeynep@example.com", server()["Email"].asString)
        assertEquals("1990-3-5", server()["BirthDate"].asString)
        assertEquals("CE3ABF35-3640-4489-98DC-8E8438DE2B9B", server()["GenderTypeId"].asString)

        shownDialog()!!.press(WhichButton.POSITIVE)
        val result = shadowOf(edit)
        // The form finishes with RESULT_OK and hands back the picked date as the customerBirthDate
        // extra.
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("5.3.1990", result.resultIntent.getStringExtra("customerBirthDate"))
        // receiveResult feeds that result to the main activity as if the form had closed, after
        // which the tab must show the new first name with the old surname.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result.resultIntent)
        waitFor(what = "the new name on the tab") {
            "Zeynep Yılmaz" in texts(main.supportFragmentManager.fragments.first { it is app.profile2.ProfileFragment }.requireView())
        }
    }

    @Test
    fun savingAgainKeepsTheBirthDateAndGender() {
        openForm()
        choose(form.cardFooter, 0)
        pickBirthDate()
        form.secondButton.performClick()
        waitFor(what = "the saved message") { app.getString(R.string.profile_updated) in dialogTexts() }
        shownDialog()!!.press(WhichButton.POSITIVE)

        // Only the name changed, and the shown gender picked again.
        openForm()
        choose(form.cardFooter, 0)
        form.zipInput.setText("Zeynep")
        form.secondButton.performClick()
        waitFor(what = "the new name") { server()["FirstName"].asString == "Zeynep" }
        // The birth date was not picked again in the second form, so it must survive from the
        // first save.
        assertEquals("1990-3-5", server()["BirthDate"].asString)
        assertEquals("CE3ABF35-3640-4489-98DC-8E8438DE2B9B", server()["GenderTypeId"].asString)
    }

    @Test
    fun refusedFieldsShowTheirMessageAndSendNothing() {
        openForm()
        form.zipInput.setText("")
        form.secondButton.performClick()
        assertTrue(app.getString(R.string.name_required) in dialogTexts())
        form.zipInput.setText("Ayşe")
        // An empty address, one without a domain and one with a space must each show the
        // invalid-email message.
        for (email in listOf("", "ayse@", "ayse example.com")) {
            form.emailInput.setText(email)
            form.secondButton.performClick()
            assertTrue(email, app.getString(R.string.invalid_email) in dialogTexts())
        }
        // None of the refused saves may reach the server, so the stored email is still the loaded
        // one.
        assertEquals("ayse@example.com", server()["Email"].asString)
    }

    @Test
    fun etkSwitchIsSentAndItsTextOpens() {
        openForm()
        assertFalse(form.toggleSwitch.isChecked)
        // Each switch click is sent on its own; no save button is pressed.
        form.toggleSwitch.performClick()
        waitFor(what = "the consent on the server") { server()["EtkStatus"].asBoolean }
        form.toggleSwitch.performClick()
        waitFor(what = "the consent withdrawn") { !server()["EtkStatus"].asBoolean }

        form.titleText.performClick()
        val agreement = follow<AgreementActivity>(nextStarted())
        assertTrue(texts(agreement).any { it.startsWith("Kampanya, indirim ve duyurulardan") })
    }

    @Test
    fun deletingTheAccountAsksFirstThenEndsTheSession() {
        openForm()
        form.subtitleText.performClick()
        // The first confirmation is recognised by the verification_code_sent text; NEGATIVE backs
        // out and the record stays.
        waitFor(what = "the confirmation") { app.getString(R.string.verification_code_sent) in dialogTexts() }
        shownDialog()!!.press(WhichButton.NEGATIVE)
        assertTrue(StubServer.customer(DEMO_PHONE) != null)

        form.subtitleText.performClick()
        // The second time the dialog is recognised by the delete_account_button text, and POSITIVE
        // deletes the record, clears the token and opens the landing screen.
        waitFor(what = "the confirmation") { app.getString(R.string.delete_account_button) in dialogTexts() }
        shownDialog()!!.press(WhichButton.POSITIVE)
        assertEquals(LandingActivity::class.java.name, nextStarted().component!!.className)
        assertNull(StubServer.customer(DEMO_PHONE))
        assertNull(AuthStore(app).customerToken)
    }
}
