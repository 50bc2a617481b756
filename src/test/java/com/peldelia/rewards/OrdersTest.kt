/*
 * Checks the orders tab: rows for placed orders with date, product and status, and the preview a
 * row opens with its order as JSON. It also checks the reload when the preview returns RESULT_OK,
 * and the empty state that sends the customer back to the home tab.
 */
package com.peldelia.rewards

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.peldelia.R
import com.peldelia.data.remote.OrderRecord
import com.peldelia.server.StubServer
import com.peldelia.ui.main.order.preview.OrderPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrdersTest : AreaTest() {

    @Test
    fun ordersTabListsOrdersAndOpensPreview() {
        val first = placeOrder()
        val second = placeOrder()
        StubServer.setOrderStatus(first, "Teslim edildi")
        val main = main(R.id.navOrders)
        val rows = rows(main, R.id.swipeItemsRecycler)
        assertEquals(2, rows.size)
        // An English locale keeps the digits ASCII, so the text matches the row's date.
        val today = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
        // The newer order is listed first, so rows[0] is the second order with its initial status
        // and rows[1] the delivered one.
        assertEquals(listOf(today, "Peldelia Damacana Su 19 L", "Dağıtıcıya iletildi"), texts(rows[0]))
        assertEquals("Teslim edildi", texts(rows[1])[2])

        rows[0].performClick()
        val preview = nextStarted()
        assertEquals(OrderPreviewActivity::class.java.name, preview.component!!.className)
        // Decoding the extra shows the clicked top row carries the second order's code.
        assertEquals(second, Gson().fromJson(preview.getStringExtra("com.peldelia.siparis.order"), OrderRecord::class.java).orderCode)
        // The order is cancelled there; coming back with RESULT_OK reloads the list.
        post("api/Order/CancelOrder2", """{"OrderCode":"$second"}""")
        shadowOf(main).receiveResult(preview, Activity.RESULT_OK, null)
        waitFor(what = "the reload") { texts(rows(main, R.id.swipeItemsRecycler)[0])[2] == "İptal edildi" }
    }

    @Test
    fun emptyOrdersTabSendsNewOrderToHome() {
        val main = main(R.id.navOrders)
        val empty = main.findViewById<View>(R.id.swipeContentLayout)
        waitFor(what = "empty state") { empty.isShown }
        assertTrue(texts(empty).contains("Henüz siparişiniz yok."))
        val pager = main.findViewById<ViewPager>(R.id.pager)
        // Page 2 of the pager is the orders tab that main(R.id.navOrders) picked.
        assertEquals(2, pager.currentItem)
        main.findViewById<View>(R.id.swipeActionButton).performClick()
        // The empty state's button moves both the pager and the bottom bar back to home.
        waitFor(what = "home tab") { pager.currentItem == 0 }
        assertEquals(R.id.navHome, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }
}
