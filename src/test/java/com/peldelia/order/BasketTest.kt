/*
 * Tests the basket activity and the basket tab fragment. Each test signs in with shop(), saves a
 * basket, opens a screen and taps row or sheet controls. It then polls with waitFor until the
 * server basket, the device basket or the shown totals match. Rows are found by the product's
 * position in the basket saved in AuthStore and read through CardItemBinding3. The asserted totals
 * follow one price set, 55 TL per DMC10 and 60 TL per PET05, as the 115, 175 and 235 TL readings
 * show.
 */
package com.peldelia.order

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import basket.BasketFragment
import com.peldelia.R
import org.robolectric.Robolectric
import app.binding.CardItemBinding3
import com.afollestad.materialdialogs.WhichButton
import com.peldelia.data.remote.AnonimRegister
import com.peldelia.data.remote.request.SendOtp
import com.peldelia.data.remote.request.ValidateOtp
import com.peldelia.server.StubServer
import com.peldelia.ui.auth.register.RegisterActivity
import com.peldelia.ui.main.order.OrderActivity
import com.peldelia.ui.main.order.basket.BasketActivity
import com.peldelia.utils.AuthStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BasketTest : ShopTest() {

    /**
     * Opens the basket screen on the basket last saved in AuthStore, with the whole catalogue from
     * products() as the product list.
     */
    private fun open() = start(BasketActivity::class.java, BasketActivity.createIntent(app, store.basket, products(), false))

    /** The row of a product in a basket list, in the order of the saved basket. */
    private fun holder(list: RecyclerView, code: String): RecyclerView.ViewHolder {
        // Polls because rows are bound after the answer arrives. AuthStore is re-read on each
        // pass, so the lookup follows the basket as each change rewrites it.
        var holder: RecyclerView.ViewHolder? = null
        waitFor(what = "the $code row") {
            // The index is taken over every saved line, benefit lines included. The list is
            // therefore expected to hold its rows at the same positions as the saved basket.
            val at = AuthStore(app).basket!!.items.indexOfFirst { it.productCode == code && !it.isBenefit }
            holder = if (at < 0) null else list.findViewHolderForAdapterPosition(at)
            holder != null
        }
        return holder!!
    }

    /**
     * Unlike serverBasket(), this keeps benefit lines. With a code saved twice, associate keeps
     * the later count.
     */
    private fun localBasket() = AuthStore(app).basket!!.items.associate { it.productCode to it.count }

    /**
     * The holder is looked up again on every call, since a rebind after a change can leave a stale
     * binding behind.
     */
    private fun row(list: RecyclerView, code: String) = CardItemBinding3.bind(holder(list, code).itemView)

    private fun row(screen: BasketActivity, code: String) = row(screen.binding.list, code)

    @Test
    fun stepsEraseAndTotalsFollowTheServer() {
        shop()
        basket("DMC10" to 1, "PET05" to 1)
        val screen = open()
        // One DMC10 at 55 TL plus one PET05 at 60 TL gives 115 TL.
        assertEquals("115 TL", screen.binding.subtitleText.text.toString())
        row(screen, "PET05").shareImage.performClick()
        // Both the server count and the subtitle are awaited: 55 + 2 × 60 = 175 TL. noDialog()
        // keeps the next tap from landing while a dialog is still up.
        waitFor(what = "two PET05") { serverBasket()["PET05"] == 2 && screen.binding.subtitleText.text.toString() == "175 TL" && noDialog() }
        // iconImage steps the count down, taking PET05 from 2 back to 1.
        row(screen, "PET05").iconImage.performClick()
        waitFor(what = "one PET05") { serverBasket()["PET05"] == 1 && noDialog() }

        row(screen, "PET05").arrowImage.performClick()
        // The erase goes ahead through the dialog's negative button, as the wait below shows.
        dialogWith("çıkarılsın").press(WhichButton.NEGATIVE)
        waitFor(what = "PET05 erased") { serverBasket() == mapOf("DMC10" to 1) }
        row(screen, "DMC10").arrowImage.performClick()
        dialogWith("çıkarılsın").press(WhichButton.NEGATIVE)
        // After the last line is erased, the list must also lay out no rows at all.
        waitFor(what = "an empty list") { serverBasket().isEmpty() && screen.binding.list.childCount == 0 }
    }

    @Test
    fun rowShowsMinusCountAndPlusSideBySide() {
        shop()
        basket("PET05" to 1)
        val screen = open()
        val line = row(screen, "PET05")
        // Views have zero width until the first layout pass, so the positions are only compared
        // once shareImage has a width.
        waitFor(what = "the row laid out") { line.shareImage.width > 0 }
        // Checks left-to-right order on one row: iconImage, then a non-empty titleText, then
        // shareImage.
        assertTrue(line.iconImage.right <= line.titleText.left && line.titleText.width > 0 && line.titleText.right <= line.shareImage.left)
        line.shareImage.performClick()
        // titleText is the row's count, so it must read 2 once the server holds two PET05.
        waitFor(what = "two PET05 on the row") { serverBasket()["PET05"] == 2 && row(screen, "PET05").titleText.text.toString() == "2" }
    }

    @Test
    fun depositBrandsAreChosenOnTheSheet() {
        shop()
        basket("DMC19" to 4)
        val screen = open()
        val sheet = screen.binding.includedBottom
        // A damacana line with no deposit chosen offers the bundle on its subtitle, and that
        // subtitle opens the sheet.
        assertEquals(app.getString(R.string.string_add_bundle), row(screen, "DMC19").subtitleText.text.toString())
        row(screen, "DMC19").subtitleText.performClick()
        sheet.rememberCheckBox.performClick()
        sheet.helpIcon.performClick()
        // After rememberCheckBox is ticked and helpIcon is pressed once, noteText reads 2. That is
        // the DEP19 count the submit sends.
        assertEquals("2", sheet.noteText.text.toString())
        sheet.submitButton.performClick()
        waitFor(what = "two own-brand deposits") { serverBasket() == mapOf("DMC19" to 4, "DEP19" to 2) }
        // With deposits in the basket, the same subtitle now offers their removal.
        waitFor(what = "the line offering removal") { row(screen, "DMC19").subtitleText.text.toString() == app.getString(R.string.string_remove_bundle) }

        // The other brand ticked, raised and unticked again is not sent.
        row(screen, "DMC19").subtitleText.performClick()
        // Reopening the sheet keeps the own-brand choice from the first submit.
        assertTrue(sheet.rememberCheckBox.isChecked)
        sheet.agreeCheckBox.performClick()
        sheet.statusIcon.performClick()
        sheet.agreeCheckBox.performClick()
        sheet.submitButton.performClick()
        // cancelButton being enabled again marks the end of the recalculation round trip, so the
        // unchanged basket is not read too early.
        waitFor(what = "the recalculation") { screen.binding.cancelButton.isEnabled }
        assertEquals(mapOf("DMC19" to 4, "DEP19" to 2), serverBasket())

        // Taking a damacana away is refused while its deposits cover the whole count.
        basket("DMC19" to 2, "DEP19" to 2)
        val again = open()
        // iconImage asks to step DMC19 down from 2, which the two DEP19 deposits fully cover.
        row(again, "DMC19").iconImage.performClick()
        dialogWith("Depozito")
        assertEquals(2, serverBasket()["DMC19"])
    }

    @Test
    fun couponAndMinimumOrderThenProceed() {
        shop()
        basket("DMC10" to 1)
        val screen = open()
        screen.binding.amountInput.setText("YANLIS")
        screen.binding.confirmButton.performClick()
        // The unknown code is refused in a dialog that names it.
        dialogWith("Geçersiz kupon kodu: YANLIS").press()
        screen.binding.cancelButton.performClick()
        // One DMC10 is 55 TL, below the 100 TL minimum, so the checkout button shows a dialog
        // instead of starting the order screen.
        dialogWith("En az sipariş tutarı 100 TL").press()
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // The refused code is not sent again with the next change.
        row(screen, "DMC10").shareImage.performClick()
        // Enabled cancelButton again marks that the change has been priced. If the refused code
        // were resent, this recalculation would fail with it.
        waitFor(what = "two DMC10") { serverBasket()["DMC10"] == 2 && screen.binding.cancelButton.isEnabled }
        screen.binding.amountInput.setText("HOSGELDIN")
        screen.binding.confirmButton.performClick()
        dialogWith("Hoş geldin indirimi uygulandı").press()
        assertEquals("-20 TL", screen.binding.titleText.text.toString())
        // Two DMC10 make 110 TL, and the 20 TL discount brings this to 90 TL.
        assertEquals("90 TL", screen.binding.subtitleText.text.toString())
        screen.binding.cancelButton.performClick()
        val next = nextStarted()
        assertEquals(OrderActivity::class.java.name, next.component!!.className)
        // The order screen receives the calculated order, coupon included, as an extra string.
        assertTrue(next.getStringExtra("com.peldelia.siparis.orderCalculated")!!.contains("HOSGELDIN"))
    }

    @Test
    fun guestIsSentToRegisterOrLogin() {
        val phone = "5559876543"
        // shop() is not used here, so a fresh AuthStore is set up as an anonymous customer in
        // place of the signed-in demo one.
        store = AuthStore(app)
        store.saveSystemToken(service.getClientToken().blockingFirst())
        service.registerAnonymousCustomer(AnonimRegister(phone, "", "", "", "34", "3401", "340101", "3401010001", "", "Ev",
            "1", "", "1", false, false)).blockingFirst()
        service.sendSecureOtp(SendOtp(phone)).blockingFirst()
        // The OTP is read back from StubServer for the phone, and the token that its validation
        // returns is stored as the anonymous customer token.
        store.saveAnonimCustomerToken(service.validateLoginOtp(ValidateOtp(phone, StubServer.lastOtp(phone))).blockingFirst())
        store.saveBasket(service.saveBasket(com.peldelia.data.remote.request.CalculateOrder(
            listOf(com.peldelia.data.remote.request.CalculateOrder.Item(2, "DMC10", false, "ADT", false, arrayListOf())))).blockingFirst())

        // No catalogue list is passed here, unlike open().
        val screen = start(BasketActivity::class.java, BasketActivity.createIntent(app, store.basket, null, false))
        screen.binding.amountInput.setText("HOSGELDIN")
        screen.binding.confirmButton.performClick()
        // A coupon needs a member account, so after this dialog the guest goes to RegisterActivity
        // and the basket screen finishes.
        dialogWith("üye olmalısınız").press()
        assertEquals(RegisterActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun basketTabStepsSpendsPointsAndProceeds() {
        shop()
        basket("DMC10" to 1, "PET05" to 2)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = BasketFragment.newInstance()
        // commitNow attaches the fragment at once, so requireView() below already has a view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val view = tab.requireView()
        val total = view.findViewById<TextView>(R.id.basketTotalText)
        val list = view.findViewById<RecyclerView>(R.id.basketList)
        // One DMC10 and two PET05: 55 + 2 × 60 = 175 TL.
        assertEquals("175 TL", total.text.toString())
        // The points figure arrives by a separate call, so it is polled.
        waitFor(what = "the points") { view.findViewById<TextView>(R.id.basketPointText).text.contains("600") }

        row(list, "PET05").shareImage.performClick()
        // The tab prices its changes with OrderCalculate and keeps the basket on the device.
        waitFor(what = "three PET05") { localBasket()["PET05"] == 3 && total.text.toString() == "235 TL" }

        view.findViewById<EditText>(R.id.basketPointInput).setText("100")
        view.findViewById<View>(R.id.basketPointButton).performClick()
        // Spending 100 points takes 10 TL off the 235 TL, leaving 225 TL.
        waitFor(what = "100 points spent") { total.text.toString() == "225 TL" }
        // The spent amount is kept in PreferenceStore for the order screen to use.
        assertEquals("100", prefs.spendPointAmount)
        view.findViewById<View>(R.id.basketContinueButton).performClick()
        assertEquals(OrderActivity::class.java.name, nextStarted().component!!.className)
    }
}
