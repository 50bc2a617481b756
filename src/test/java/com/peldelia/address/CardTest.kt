/*
 * Drives the saved-card list and the add-card form in Robolectric, and checks each screen's effect
 * on the cards StubServer holds for DEMO_PHONE. The helpers read that server state, reach the
 * list's RecyclerView, fire swipe-to-delete through the ItemTouchHelper callback, and type field
 * values one character at a time. List loads and server calls finish asynchronously, so tests wait
 * with waitFor. Each step relies on the state the step before it left, such as which card is
 * default and how many cards exist. The last test starts the SDK's authentication screen and calls
 * MultinetReceiver directly.
 */
package com.peldelia.address

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.multipay.listener.MultipaySdkListener
import app.payment.card.CardSource
import com.dalvobex.multipaysdk.data.model.type.AuthenticationType
import com.dalvobex.multipaysdk.data.model.type.OtpDirectionFrom
import com.dalvobex.multipaysdk.ui.authentication.AuthenticationActivity
import com.dalvobex.multipaysdk.ui.authentication.login.LoginFragment
import com.dalvobex.multipaysdk.ui.authentication.otp.OtpFragment
import com.dalvobex.multipaysdk.ui.authentication.otp.OtpNavigationArgs
import com.peldelia.multinet.MultinetReceiver
import com.afollestad.materialdialogs.WhichButton
import com.google.gson.Gson
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.data.remote.CardSpent
import com.peldelia.server.StubServer
import com.peldelia.ui.main.profile.payment.add.AddCreditCardActivity
import com.peldelia.ui.main.profile.payment.list.PaymentListActivity
import com.peldelia.utils.AuthStore
import di.DataModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CardTest : AppTest() {

    /**
     * This is a function rather than a stored value, so a waitFor condition reads the server's
     * list again each time it is checked.
     */
    private fun cards() = StubServer.cards(DEMO_PHONE)

    private fun rows(list: Activity) = list.findViewById<RecyclerView>(R.id.recycler_view)

    /** Swipes a row away, as the list's swipe-to-delete does. */
    private fun swipe(list: Activity, row: Int) {
        // This assumes the ItemTouchHelper is the list's first item decoration;
        // attachToRecyclerView adds it as one, and a decoration added before it would make this
        // cast fail.
        val helper = rows(list).getItemDecorationAt(0) as ItemTouchHelper
        // ItemTouchHelper keeps its callback in a private field, so it is read by reflection;
        // calling onSwiped directly runs the list's delete handling without simulating a drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // A lambda rather than a value, so the view holder is looked up again after layout instead
        // of being kept from before it.
        val holder = { rows(list).getChildViewHolder(rows(list).getChildAt(row)) }
        // Child index and adapter position only match once rows are bound; before that,
        // bindingAdapterPosition is NO_POSITION and the swipe could hit the wrong row.
        waitFor(what = "the rows laid out") { holder().bindingAdapterPosition == row }
        callback.onSwiped(holder(), ItemTouchHelper.LEFT)
    }

    /** Types into a field key by key, so its mask formats as it goes. */
    private fun type(form: Activity, field: Int, text: String) = form.findViewById<EditText>(field).run {
        // Clearing first lets the same form be refilled between attempts.
        setText("")
        // Appending one character at a time fires the field's text watchers on every key, so the
        // returned string is the masked result, for example 4111 1111 1111 1111.
        text.forEach { this.text.append(it) }
        this.text.toString()
    }

    /**
     * The view ids don't match their contents: the expiry goes into note_input and the security
     * code into email_input.
     */
    private fun fill(form: Activity, name: String, number: String, expiry: String, cvv: String) {
        type(form, R.id.name_input, name)
        type(form, R.id.credit_input, number)
        type(form, R.id.note_input, expiry)
        type(form, R.id.email_input, cvv)
    }

    @Test
    fun savedCardsSetDefaultDeleteWithConfirmationAndAdd() {
        // Both cards are saved through the API before the list opens, so the rows come from server
        // data; blockingFirst waits for each save to finish.
        val service = DataModule.remoteApiService(app, signIn())
        for (number in listOf("4111111111111111", "5555555555554444"))
            service.saveCreditCard(hashMapOf<String, Any>("CreditCardNumber" to number, "ExpireMonth" to "12", "ExpireYear" to "30")).blockingFirst()
        val list = start(PaymentListActivity::class.java, PaymentListActivity.createIntent(app, ArrayList()))
        waitFor(what = "two cards") { rows(list).childCount == 2 }
        // Masked numbers keep the first six and last four digits, and the brand label follows the
        // prefix: 4111… shows Visa Card and 5555… shows Master Card.
        assertTrue(texts(list).containsAll(listOf("411111******1111", "Visa Card", "555555******4444", "Master Card")))

        // Tapping a row makes that card the default; the check reads the server's flags, so the
        // first card must lose its flag as the second gains it.
        rows(list).getChildAt(1).performClick()
        waitFor(what = "the second card made default") { cards()[1].get("IsDefaultCard").asBoolean && !cards()[0].get("IsDefaultCard").asBoolean }

        // The first swipe is refused in the dialog and the count stays at two, so the row must be
        // swiped again before the positive answer deletes it.
        swipe(list, 0)
        assertEquals(app.getString(R.string.are_you_sure_to_delete_card), dialogMessage())
        shownDialog()!!.press(WhichButton.NEGATIVE)
        assertEquals(2, cards().size)
        swipe(list, 0)
        shownDialog()!!.press(WhichButton.POSITIVE)
        waitFor(what = "the card deleted") { cards().size == 1 && rows(list).childCount == 1 }

        list.findViewById<View>(R.id.button).performClick()
        val add = shadowOf(list).nextStartedActivityForResult
        // Extras are compared as strings because Bundle has no value equality; this checks that
        // the form opens with CardSource.SETTINGS.
        assertEquals(AddCreditCardActivity.createIntent(app, CardSource.SETTINGS).extras.toString(), add.intent.extras.toString())
        // Robolectric only records the started intent, so the form is started by hand with that
        // same intent.
        val form = start(AddCreditCardActivity::class.java, add.intent)
        // From settings the pay button is hidden, so saving goes through cancel_button, which
        // stores the card and finishes the form.
        assertEquals(View.GONE, form.findViewById<View>(R.id.pay_button).visibility)
        fill(form, "Ayşe Yılmaz", "5105105105105100", "0931", "123")
        form.findViewById<View>(R.id.cancel_button).performClick()
        waitFor(what = "the card saved") { form.isFinishing }
        // The new card is second on the server, after the one left over, and 5105105105105100 is
        // masked to 510510******5100.
        assertEquals("510510******5100", cards()[1].get("CardNumberMasked").asString)
        // The form's result is handed back to the list by hand, and that makes the list reload to
        // two rows.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        waitFor(what = "the list reloaded") { rows(list).childCount == 2 }
    }

    @Test
    fun cardFromOrderIsCheckedUsedWithoutSavingOrRefusedByServer() {
        signIn()
        // Opened from an order, the form offers pay_button, which uses the card once, and
        // cancel_button, which sends the card to the server.
        val form = start(AddCreditCardActivity::class.java, AddCreditCardActivity.createIntent(app, CardSource.ORDER))
        // Sixteen digits are grouped in fours, and 1230 becomes 12/30, because the masks format as
        // each key is typed.
        assertEquals("4111 1111 1111 1111", type(form, R.id.credit_input, "4111111111111111"))
        assertEquals("12/30", type(form, R.id.note_input, "1230"))

        // Eleven digits fail the length check; each refusal dialog must be dismissed before the
        // next attempt.
        fill(form, "Ayşe Yılmaz", "41111111111", "1230", "123")
        form.findViewById<View>(R.id.pay_button).performClick()
        assertEquals(app.getString(R.string.enter16digitcardNo), dialogMessage())
        shownDialog()!!.press(WhichButton.POSITIVE)
        // With a number of valid length, an expiry of only two digits is refused with the expiry
        // message.
        fill(form, "Ayşe Yılmaz", "4111111111111112", "12", "123")
        form.findViewById<View>(R.id.cancel_button).performClick()
        assertEquals(app.getString(R.string.enterExpirationcardDate), dialogMessage())
        shownDialog()!!.press(WhichButton.POSITIVE)
        // An empty security code only marks its field.
        fill(form, "Ayşe Yılmaz", "4111111111111111", "1230", "")
        form.findViewById<View>(R.id.pay_button).performClick()
        assertFalse(form.isFinishing)

        // The stand-in refuses a number that fails its check digit: the server's text is shown, nothing saved.
        fill(form, "Ayşe Yılmaz", "4111111111111112", "1230", "123")
        form.findViewById<View>(R.id.cancel_button).performClick()
        // The expected message is the server's own text, not an app string, so the form shows the
        // server's error as it came.
        waitFor(what = "the refusal") { dialogMessage() == "Kart numarası geçersiz." }
        shownDialog()!!.press(WhichButton.POSITIVE)
        assertFalse(form.isFinishing)
        assertTrue(cards().isEmpty())

        // With every field valid, pay finishes the form at once, with no waiting.
        fill(form, "Ayşe Yılmaz", "4111111111111111", "1230", "123")
        form.findViewById<View>(R.id.pay_button).performClick()
        assertTrue(form.isFinishing)
        val result = shadowOf(form).resultIntent
        assertTrue(result.getBooleanExtra("ComeFromAddCard", false))
        // The card comes back as JSON under the cardSpent key; expiry 1230 splits into month 12
        // and year 30, and cvv is put in a string so it compares whatever its type.
        val spent = Gson().fromJson(result.getStringExtra("com.peldelia.siparis.cardSpent"), CardSpent::class.java)
        assertEquals(listOf("4111111111111111", "12", "30", "123"), listOf(spent.creditCardNumber, spent.expireMonth, spent.expireYear, "${spent.cvv}"))
        // Using the card for an order stores nothing on the server.
        assertTrue(cards().isEmpty())
    }

    @Test
    fun guestGetsNoSaveButton() {
        // Marking the store as a guest before the form starts is enough to hide the save button;
        // no sign-in takes place.
        AuthStore(app).isAnonimLogged = true
        val form = start(AddCreditCardActivity::class.java, AddCreditCardActivity.createIntent(app, CardSource.ORDER))
        assertEquals(View.GONE, form.findViewById<View>(R.id.cancel_button).visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.pay_button).visibility)
    }

    @Test
    fun multipayContainerShowsLoginOrOtpAndReceiverHandsTokenOn() {
        // With no extras, the SDK's authentication screen opens on its login fragment, and back
        // finishes it with RESULT_OK.
        val login = start(AuthenticationActivity::class.java, AuthenticationActivity.createIntent(app))
        val container = com.dalvobex.multipaysdk.R.id.fragment_container
        assertTrue(login.supportFragmentManager.findFragmentById(container) is LoginFragment)
        login.onBackPressed()
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)

        // The OTP type, given phone, password and navigation extras, opens the OTP fragment, which
        // gets the phone in its arguments.
        val otp = start(AuthenticationActivity::class.java, Intent(app, AuthenticationActivity::class.java)
            .putExtra("extra_authentication_type", AuthenticationType.OTP).putExtra("extra_email_or_gsm", "5321234567")
            .putExtra("extra_password", "secret").putExtra("extra_otp_navigation", OtpNavigationArgs())
            .putExtra("extra_otp_direction_from", OtpDirectionFrom()))
        val fragment = otp.supportFragmentManager.findFragmentById(container) as OtpFragment
        assertEquals("5321234567", fragment.requireArguments().getString("extra_email_or_gsm"))

        val heard = ArrayList<String>()
        // The receiver passes a token extra to onTokenReceived and an intent without one to
        // onClosed, in the order they arrive.
        val receiver = MultinetReceiver(object : MultipaySdkListener {
            override fun onTokenReceived(token: String) { heard.add(token) }
            override fun onClosed() { heard.add("closed") }
        })
        receiver.onReceive(app, Intent().putExtra("token", "mp-token-1"))
        receiver.onReceive(app, Intent())
        assertEquals(listOf("mp-token-1", "closed"), heard)
    }
}
