/*
 * Tests the order-tracking screen with two orders. One is followed from the home tab until the
 * courier marker reaches the delivery address; the other is cancelled and must never start
 * polling. marker() reads a private Marker field by name through reflection. polling() is true
 * only when the mainHandler field is set and still holds the monitor runnable. The main looper is
 * advanced by hand, so later polls run only when the test moves the clock.
 */
package com.peldelia.rewards

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.peldelia.R
import com.peldelia.server.StubServer
import com.peldelia.ui.main.orderTrack.OrderTrackActivity
import di.DataModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class OrderTrackTest : AreaTest() {

    private fun marker(screen: OrderTrackActivity, name: String) =
        OrderTrackActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(screen) as Marker?

    private fun map(screen: OrderTrackActivity): GoogleMap {
        var map: GoogleMap? = null
        (screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitFor(what = "the map") { map != null }
        return map!!
    }

    /**
     * Plain Euclidean distance in degrees: (0,0) to (0.003,0.004) gives 0.005. It only compares
     * distances and tests arrival below 1e-9.
     */
    private fun far(a: LatLng, b: LatLng) = Math.hypot(a.latitude - b.latitude, a.longitude - b.longitude)

    private fun polling(screen: OrderTrackActivity): Boolean {
        fun field(name: String) = OrderTrackActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(screen)
        val handler = field("mainHandler") as Handler?
        return handler != null && handler.hasCallbacks(field("monitor") as Runnable)
    }

    /**
     * Gives the resource id the image's drawable was created from, so step icons are compared by
     * id.
     */
    private fun icon(screen: Activity, id: Int) = shadowOf(screen.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun trackingFromHomeFollowsTheCourierToTheAddress() {
        StubServer.dispatch(placeOrder())
        val home = main().findViewById<View>(R.id.homeTrackButton)
        waitFor(what = "the last order") { home.isShown }
        // Cleared so the next nextStarted() returns the tracking screen and not an earlier launch.
        shadowOf(app).clearNextStartedActivities()
        home.performClick()
        val screen = follow<OrderTrackActivity>(nextStarted())
        val address = StubServer.addresses(DEMO_PHONE)[0]
        assertEquals(address["AddressText"].asString, screen.findViewById<TextView>(R.id.b6).text.toString())
        val map = map(screen)
        val ev = marker(screen, "home")!!
        assertEquals("Ev" to LatLng(address["Lat"].asDouble, address["Lng"].asDouble), ev.title to ev.position)

        // The first poll runs at once; then one every refreshLocation (5) seconds, each a step nearer.
        waitFor(what = "the courier") { marker(screen, "plasiyer") != null }
        val courier = marker(screen, "plasiyer")!!
        assertEquals("Plasiyer", courier.title)
        val seen = arrayListOf(courier.position)
        // At most six positions are collected; the loop ends early once the courier is within 1e-9
        // of home.
        while (far(seen.last(), ev.position) > 1e-9 && seen.size < 6) {
            assertEquals(courier.position, map.cameraPosition.target)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            waitFor(what = "the courier to move") { courier.position != seen.last() }
            // Every poll must bring the courier strictly nearer. seen grows by one per step, so
            // arriving on the third move leaves four positions.
            assertTrue(far(courier.position, ev.position) < far(seen.last(), ev.position))
            seen.add(courier.position)
        }
        // The address must be reached in one to four moves.
        assertTrue(seen.size in 2..5 && far(seen.last(), ev.position) < 1e-9)
        // Delivered: the last step is done and polling has stopped.
        assertEquals(R.drawable.ic_step_done, icon(screen, R.id.A4))
        assertFalse(polling(screen))

        screen.findViewById<View>(R.id.J2).performClick()
        val whatsApp = nextStarted()
        assertEquals(Intent.ACTION_VIEW to "https://api.whatsapp.com/send?phone=+900000000000", whatsApp.action to whatsApp.dataString)
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun cancelledOrderIsNotPolled() {
        val code = placeOrder()
        post("api/Order/CancelOrder2", """{"OrderCode":"$code"}""")
        // The order is fetched through the API client, so the screen gets the cancelled status as
        // the server reports it.
        val order = DataModule.remoteApiService(app, store).getLastCustomerOrder().blockingFirst()
        val controller = Robolectric.buildActivity(OrderTrackActivity::class.java, OrderTrackActivity.createIntent(app, order)).setup()
        val screen = controller.get()
        map(screen)
        // Twenty seconds covers four five-second poll periods, yet no courier marker may appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertNull(marker(screen, "plasiyer"))
        assertFalse(polling(screen))
        // Back on the screen, it still doesn't poll.
        controller.pause().resume()
        assertFalse(polling(screen))
        assertEquals("İptal edildi", screen.findViewById<TextView>(R.id.o9).text.toString())
        assertEquals(R.drawable.ic_step_cancelled, icon(screen, R.id.B4))
        // The home marker is still placed for a cancelled order.
        assertNotNull(marker(screen, "home"))
    }
}
