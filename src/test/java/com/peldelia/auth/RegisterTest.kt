/*
 * Drives the registration screen through its binding, whose field names do not match what they
 * hold. codeInput takes the first name, passwordInput the e-mail and memoInput the phone. form
 * opens the screen and fills these fields. accept ticks an agreement by opening its text and
 * confirming it. shownMessage reads the next dialog and dismisses it. The tests check three
 * outcomes: a new customer reaching address entry, the order in which refusals come, and a company
 * invoice built from the address pickers.
 */
package com.peldelia.auth

import app.binding.FormBinding
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.ui.auth.register.RegisterActivity
import com.peldelia.ui.main.address.add.AddAddressActivity
import com.peldelia.utils.AuthStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RegisterTest : AppTest() {

    /** The registration form as the landing screen opens it, with name, e-mail and phone filled. */
    private fun form(phone: String = "5551112233"): FormBinding {
        // binding() reads the activity's private "binding" field by reflection.
        val b: FormBinding = start(RegisterActivity::class.java, RegisterActivity.createIntent(app, false)).binding()
        b.codeInput.setText("Deniz")
        b.extraInput.setText("Kaya")
        b.passwordInput.setText("deniz@example.com")
        b.memoInput.setText(phone)
        return b
    }

    /** Opens an agreement text by its label and confirms it, which ticks its box. */
    private fun FormBinding.accept(label: android.view.View) {
        // The click sits inside the checked condition, so it is repeated on each check until the
        // agreement content is shown.
        waitFor(what = "agreement text") { label.performClick(); contentInclude.root.isShown }
        contentInclude.saveButton.performClick()
    }

    private fun shownMessage(): List<String> {
        waitFor(what = "message") { shownDialog() != null }
        // The dialog is dismissed after reading, so the next submit's check does not find this one
        // still open.
        return dialogTexts().also { shownDialog()!!.dismiss() }
    }

    @Test
    fun newCustomerContinuesToAddressEntry() {
        val b = form()
        b.accept(b.helpText)
        b.accept(b.subtitleText)
        assertTrue(b.termsCheckBox.isChecked && b.optionCheckBox.isChecked)
        b.submitButton.performClick()
        assertEquals(AddAddressActivity::class.java.name, nextStarted().component!!.className)
        val customer = AuthStore(app).customer!!
        assertEquals("5551112233" to "Deniz", customer.mobilePhone to customer.firstName)
    }

    @Test
    fun formRefusesMissingFieldsAgreementsAndAnExistingPhone() {
        // DEMO_PHONE is already registered, so once every earlier check passes the last refusal is
        // the existing-phone one.
        val b = form(DEMO_PHONE)
        // An incomplete e-mail is caught first, as a field error, before any agreement is checked.
        b.passwordInput.setText("deniz@")
        b.submitButton.performClick()
        assertEquals(app.getString(R.string.registration_field_error), b.passwordInput.error)
        b.passwordInput.setText("deniz@example.com")
        b.submitButton.performClick()
        assertTrue(shownMessage().contains(app.getString(R.string.kvkkNotAccepted)))
        // subtitleText clears the KVKK refusal and helpText clears the user-agreement one, so the
        // refusals come in that order.
        b.accept(b.subtitleText)
        b.submitButton.performClick()
        assertTrue(shownMessage().contains(app.getString(R.string.userAgreementNotAccepted)))
        b.accept(b.helpText)
        b.submitButton.performClick()
        assertTrue(shownMessage().contains(app.getString(R.string.customerAlreadyRegistered)))
        // Refused registrations store no customer.
        assertNull(AuthStore(app).customer)
    }

    @Test
    fun companyInvoiceTakesItsAddressFromThePickers() {
        val b = form()
        b.accept(b.helpText)
        b.accept(b.subtitleText)
        b.privacyCheckBox.isChecked = true
        // Clicking rememberCheckBox switches the form to company invoicing, which is stored as
        // invoiceType "2".
        b.rememberCheckBox.performClick()
        b.extraInput2.setText("1234567890")
        b.notesInput.setText("Kadıköy VD")
        b.emailInput.setText("Kaya Ltd.")
        // Each picker is opened and a choice is clicked in its dialog. The chosen street is
        // expected to become invoiceStreetId 3401010001.
        for ((picker, choice) in listOf(b.nameInput to "İstanbul", b.phoneInput to "Kadıköy",
                b.addressInput to "Caferağa", b.countryInput to "Moda Caddesi")) {
            waitFor(what = "$choice in the picker") { picker.performClick(); shownDialog() != null }
            clickText(shownDialog()!!.view, choice)
            assertEquals(choice, picker.text.toString())
        }
        b.submitButton.performClick()
        // With the apartment number still empty, the submit is refused on zipInput.
        assertEquals(app.getString(R.string.registration_field_error), b.zipInput.error)
        b.zipInput.setText("12")
        b.cityInput.setText("3")
        b.stateInput.setText("Deniz Apt.")
        b.submitButton.performClick()
        assertEquals(AddAddressActivity::class.java.name, nextStarted().component!!.className)
        val c = AuthStore(app).customer!!
        // The values follow from the inputs: zipInput gives invoiceApartmentNo "12", cityInput
        // gives invoiceDoorNumber "3" and stateInput gives invoiceApartmentName.
        assertEquals(listOf("1234567890", "2", "Kadıköy VD", "Kaya Ltd.", "3401010001", "12", "3", "Deniz Apt."),
            listOf(c.vkn, c.invoiceType, c.taxOffice, c.companyName, c.invoiceStreetId, c.invoiceApartmentNo,
                c.invoiceDoorNumber, c.invoiceApartmentName))
    }
}
