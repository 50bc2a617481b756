/*
 * Tests the order preview screen and the fast order path. A test places an order with placeOrder,
 * reads it back from getLastTenOrders and opens OrderPreviewActivity on that record. The preview's
 * views are bound with DetailBinding2 on the content root's first child. closeButton starts a
 * repeat order form, and priceText sends a cancel whose answer shows a dialog. loaded() accepts
 * either a filled form or the empty-state textView6.
 */
package com.peldelia.order

import android.app.Activity
import android.view.View
import app.binding.DetailBinding2
import com.peldelia.server.StubServer
import com.peldelia.ui.main.order.OrderActivity
import com.peldelia.ui.main.order.preview.OrderPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class OrderPreviewTest : ShopTest() {

    /**
     * Either button4 or textView6 turning visible counts as loaded, because a form with no
     * previous order shows only textView6.
     */
    private fun loaded(screen: OrderActivity) =
        waitFor(what = "the order form") { screen.binding.button4.visibility == View.VISIBLE || screen.binding.textView6.visibility == View.VISIBLE }

    @Test
    fun previewShowsLinesThenRepeatsAndCancels() {
        shop()
        placeOrder("DMC10", note = "Kapıya bırakın")
        // Only one order has been placed, so single() picks it.
        val record = service.getLastTenOrders().blockingFirst().single()
        val screen = start(OrderPreviewActivity::class.java, OrderPreviewActivity.createIntent(app, record))
        val views = DetailBinding2.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor(what = "the order lines") { text(screen).contains("Peldelia Su 10 L") }
        // The preview shows the cash payment, the note and the order's status text.
        assertTrue(text(screen), text(screen).contains("Nakit") && text(screen).contains("Kapıya bırakın") && text(screen).contains("Dağıtıcıya iletildi"))

        views.closeButton.performClick()
        val repeat = nextStarted()
        assertEquals(OrderActivity::class.java.name, repeat.component!!.className)
        val form = follow<OrderActivity>(repeat)
        loaded(form)
        // The repeat form is loaded with the same total as the previewed order.
        assertTrue(form.binding.textView11.text.contains("110"))

        views.priceText.performClick()
        dialogWith("İşleminiz tamamlandı").press()
        // The first cancel succeeds and the stored status changes. The key is read as OrerStatus,
        // spelled as the server record has it.
        assertEquals("İptal edildi", StubServer.orders(DEMO_PHONE).single()["OrerStatus"].asString)
        views.priceText.performClick()
        // A second cancel of the same order is answered with failure. Dismissing that dialog
        // finishes the screen with RESULT_OK.
        dialogWith("İşleminiz tamamlanamadı").press()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun answerAfterTheScreenIsGoneShowsNothing() {
        shop()
        placeOrder("DMC10")
        val record = service.getLastTenOrders().blockingFirst().single()
        val controller = Robolectric.buildActivity(OrderPreviewActivity::class.java, OrderPreviewActivity.createIntent(app, record)).setup()
        // The cancel is sent and the screen is destroyed before its answer arrives.
        DetailBinding2.bind(controller.get().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).priceText.performClick()
        controller.pause().stop().destroy()
        idleAwhile()
        // The late answer must not open any dialog.
        assertEquals(emptyList<String>(), dialogTexts())
    }

    @Test
    fun fastOrderStartsFromTheLastOrder() {
        shop()
        val empty = start(OrderActivity::class.java, OrderActivity.createFastIntent(app))
        loaded(empty)
        // With no order placed yet, the fast path shows textView6.
        assertEquals(View.VISIBLE, empty.binding.textView6.visibility)

        placeOrder("DMC10", note = "Kapıya bırakın")
        val fast = start(OrderActivity::class.java, OrderActivity.createFastIntent(app))
        loaded(fast)
        // Once an order exists, the fast form hides textView6 and repeats that order's total.
        assertEquals(View.GONE, fast.binding.textView6.visibility)
        assertTrue(fast.binding.textView11.text.contains("110"))
    }
}
