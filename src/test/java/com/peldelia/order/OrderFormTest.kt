/*
 * Tests the order form from delivery choice to placing the order. Each test signs in, saves a
 * basket and opens OrderActivity through form(). It then picks delivery and payment by clicking
 * the form's layouts and confirms with button4, which starts OrderCompleteActivity. Card payments
 * load a 3-D Secure page in the completion screen's WebView. finishThreeD fetches that page and
 * hands its redirect target to the WebViewClient. The order only appears on StubServer once
 * approvePendingPayment runs.
 */
package com.peldelia.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.peldelia.data.remote.CardSpent
import com.peldelia.server.StubServer
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.order.OrderActivity
import com.peldelia.ui.main.order.complete.OrderCompleteActivity
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class OrderFormTest : ShopTest() {

    /**
     * By default the form opens on the basket saved in AuthStore. button4 turning visible and
     * textView2 getting text mark that the form has loaded.
     */
    private fun form(intent: Intent = OrderActivity.createBasketIntent(app, store.basket!!, false)): OrderActivity {
        val screen = start(OrderActivity::class.java, intent)
        waitFor(what = "the order form") { screen.binding.button4.visibility == View.VISIBLE && screen.binding.textView2.text.isNotEmpty() }
        return screen
    }

    private fun MaterialDialog.choose(index: Int) {
        // The list dialog lays out its rows after it shows, so the row's holder is awaited before
        // the click.
        waitFor(what = "list item $index") { getRecyclerView().findViewHolderForAdapterPosition(index) != null }
        getRecyclerView().findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /** Confirms the form and returns the completion intent it starts. */
    private fun confirm(screen: OrderActivity): Intent {
        screen.binding.button4.performClick()
        // Fails unless the started screen is the completion activity.
        return nextStarted().also { assertEquals(OrderCompleteActivity::class.java.name, it.component!!.className) }
    }

    /** The 3-D Secure page's own script sends the browser to the bank's answer page. */
    private fun finishThreeD(webView: WebView) {
        val page = shadowOf(webView).lastLoadedUrl
        // The URL doubles as the assertion message, so a failure shows which page was loaded.
        assertTrue(page, page.contains("Payment/ThreeD"))
        // Fetches the page over HTTP on the test thread, blocking until the body is read.
        val html = OkHttpClient().newCall(Request.Builder().url(page).build()).execute().body!!.string()
        // Takes the first location.href target in single quotes. The test fails here if the page
        // has no such redirect.
        val callback = Regex("location.href='([^']+)'").find(html)!!.groupValues[1]
        // The shadow WebView runs no page script, so the redirect that the script would make is
        // handed to the client by hand as a finished page.
        shadowOf(webView).webViewClient.onPageFinished(webView, callback)
    }

    @Test
    fun cashOrderWithNoteIsPlaced() {
        shop()
        basket("DMC10" to 2)
        val screen = form()
        // The form shows the default address label and a total of 110 for two DMC10.
        assertTrue(text(screen), text(screen).contains("Ev") && screen.binding.textView11.text.contains("110"))
        // The products heading must appear exactly once on the form.
        assertEquals(1, texts(screen).count { it == "Ürünler" })
        screen.binding.button4.performClick()
        // Confirming before a delivery type is chosen only shows this prompt.
        dialogWith("Teslimat türünü seçin").press()

        screen.binding.constraintLayout7.performClick()
        screen.binding.constraintLayout2.performClick()
        // The two clicks above must leave checkBox5 and checkBox2 ticked.
        assertTrue(screen.binding.checkBox5.isChecked && screen.binding.checkBox2.isChecked)
        screen.binding.editText.setText("Zili çalmayın")
        val done = follow<OrderCompleteActivity>(confirm(screen))
        dialogWith("Siparişiniz alındı").press()
        val placed = StubServer.orders(DEMO_PHONE).single()
        // The note typed on the form reaches the placed order as OrderDescription.
        assertEquals("Zili çalmayın", placed["OrderDescription"].asString)
        // Placing the order clears the server basket for the customer.
        assertEquals(null, StubServer.basket(DEMO_PHONE))
        waitFor(what = "the result") { shadowOf(done).resultCode == Activity.RESULT_OK }
        // After the completion screen returns RESULT_OK, the main screen is started next.
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun fastOrderOutsideWorkingHoursAsksFirst() {
        shop()
        // Both hours set to 00:00 override the whole-day window from shop(), leaving the current
        // time outside working hours.
        prefs.setProductResponse(prefs.productResponse!!.apply { workStartHour = "00:00"; workEndHour = "00:00" })
        basket("DMC10" to 2)
        val screen = form()
        screen.binding.constraintLayout7.performClick()
        screen.binding.constraintLayout2.performClick()
        screen.binding.button4.performClick()
        val first = prefs.productResponse!!.deliveryList[0].date
        // The dialog names the first delivery date rearranged from year-month-day to
        // day-month-year. Its negative button goes ahead with the order.
        dialogWith(first.substring(8) + "-" + first.substring(5, 7) + "-" + first.take(4)).press(WhichButton.NEGATIVE)
        follow<OrderCompleteActivity>(nextStarted())
        dialogWith("Siparişiniz alındı")
        assertEquals(1, StubServer.orders(DEMO_PHONE).size)
    }

    @Test
    fun futureDeliveryNeedsDayAndHour() {
        shop()
        basket("DMC10" to 2)
        val screen = form()
        // Selecting this layout asks for a future date, which needs both a day and an hour before
        // confirming.
        screen.binding.linearLayout7.performClick()
        screen.binding.button4.performClick()
        dialogWith("Teslimat gününü seçin").press()
        screen.binding.button2.performClick()
        shownDialog()!!.choose(0)
        screen.binding.button4.performClick()
        dialogWith("Teslimat saatini seçin").press()
        screen.binding.button3.performClick()
        shownDialog()!!.choose(1)
        assertTrue(screen.binding.checkBox2.isChecked)
        follow<OrderCompleteActivity>(confirm(screen))
        dialogWith("Siparişiniz alındı")
        val placed = StubServer.orders(DEMO_PHONE).single()
        assertTrue(placed["nextDatedOrder"].asBoolean)
        // The second hour slot in the list is 13:00 - 16:00, and the order is marked as dated.
        assertTrue(placed["estimatedTime"].asString, placed["estimatedTime"].asString.endsWith("13:00 - 16:00"))
    }

    @Test
    fun savedCardPaysThroughThreeDAndStaysUnpaidUntilApproved() {
        shop()
        service.saveCreditCard(hashMapOf<String, Any>("CreditCardNumber" to "5528790000000008", "ExpireMonth" to "12",
            "ExpireYear" to "2030", "FullName" to "Ayşe Yılmaz", "Cvv" to 123)).blockingFirst()
        basket("DMC10" to 2)
        val screen = form()
        screen.binding.constraintLayout7.performClick()
        screen.binding.constraintLayout1.performClick()
        // The saved card shows only its first six and last four digits.
        assertEquals("552879******0008", screen.binding.button1.text.toString())

        val done = follow<OrderCompleteActivity>(confirm(screen))
        waitFor(what = "the 3-D Secure page") { shadowOf(done.webView).lastLoadedUrl != null }
        finishThreeD(done.webView)
        // Real time passes so that the payment status poll runs again while the payment is still
        // pending.
        Thread.sleep(2500)
        waitFor(what = "a second status check") { true }
        // While unpaid, no result dialog shows and no order is recorded.
        assertTrue(noDialog() && StubServer.orders(DEMO_PHONE).isEmpty())

        StubServer.approvePendingPayment()
        // Approval is picked up by the status poll, which shows this dialog and records the order.
        dialogWith("Ödemeniz alındı")
        assertEquals(1, StubServer.orders(DEMO_PHONE).size)
    }

    @Test
    fun foodCardOpensThePaymentPageAndPollingEndsWithTheScreen() {
        shop()
        basket("DMC10" to 2)
        val screen = form()
        screen.binding.constraintLayout7.performClick()
        screen.binding.checkBox6.performClick()
        // Ticking checkBox6 disables checkBox7.
        assertTrue(screen.binding.checkBox6.isChecked && !screen.binding.checkBox7.isEnabled)
        // A controller is kept so that the completion screen's lifecycle can be ended below.
        val controller = Robolectric.buildActivity(OrderCompleteActivity::class.java, confirm(screen)).setup()
        val done = controller.get()
        waitFor(what = "the 3-D Secure page") { shadowOf(done.webView).lastLoadedUrl != null }
        assertTrue(StubServer.orders(DEMO_PHONE).isEmpty())
        finishThreeD(done.webView)
        // Polling runs on a thread named checkPaymentStatus.
        waitFor(what = "polling") { Thread.getAllStackTraces().keys.any { it.name == "checkPaymentStatus" } }
        controller.pause().stop().destroy()
        // Destroying the screen must end the polling thread.
        waitFor(what = "the polling timer to stop") { Thread.getAllStackTraces().keys.none { it.name == "checkPaymentStatus" } }
        StubServer.approvePendingPayment()
        // The order is still recorded on the server after approval, with no screen left to show
        // it.
        assertEquals(1, StubServer.orders(DEMO_PHONE).size)
    }

    @Test
    fun prepaidOrderNeedsBothAgreements() {
        shop()
        val calculated = service.calculateOrder(com.peldelia.data.remote.request.CalculateOrder(
            listOf(com.peldelia.data.remote.request.CalculateOrder.Item(1, "ONO10", false, "PKT", false, arrayListOf())), store.addressCode)).blockingFirst()
        // The order is calculated directly for one ONO10 and opened with the flag set to true.
        val screen = form(OrderActivity.createBasketIntent(app, calculated, true))
        screen.binding.button4.performClick()
        // Confirming without the two agreements ticked only shows this prompt.
        dialogWith("sözleşmeleri onaylayın").press()

        screen.binding.checkBox3.performClick()
        // Each agreement box starts a screen whose OK result is fed straight back to the form.
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, null)
        screen.binding.checkBox4.performClick()
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, null)
        val card = CardSpent("Ayşe Yılmaz", "5528790000000008", "12", "2030", 123, "", false, true)
        screen.binding.linearLayout1.performClick()
        // The card screen's answer carries the card as JSON together with the ComeFromAddCard
        // flag.
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK,
            Intent().putExtra("com.peldelia.siparis.cardSpent", Gson().toJson(card)).putExtra("ComeFromAddCard", true))
        val done = follow<OrderCompleteActivity>(confirm(screen))
        waitFor(what = "the 3-D Secure page") { shadowOf(done.webView).lastLoadedUrl != null }
        StubServer.approvePendingPayment()
        // After approval, getCustomerSytaVel returns one entry.
        assertEquals(1, service.getCustomerSytaVel().blockingFirst().size)
    }
}
