/*
 * Tests the prepaid package screens reached from the home tab. Opening the first tile shows the
 * packages with prices, a package detail marked as prepaid, and the FAQ tab. After buying ten
 * bottles and ordering two, the rights banner shows what is left. The package agreement enables
 * acceptance only after it is scrolled to the end, and acceptance leads to a basket holding the
 * package. openPackagesFromHome and started both consume the next started intent.
 */
package com.peldelia.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.peldelia.R
import com.peldelia.server.StubServer
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.order.basket.BasketActivity
import com.peldelia.ui.main.order.prepaid.PrepaidActivity
import com.peldelia.ui.main.order.prepaid.PrepaidAgreementActivity
import com.peldelia.ui.main.order.product.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class PrepaidTest : MainAreaTest() {

    private fun started(cls: Class<*>): Intent = nextStarted().also { assertEquals(cls.name, it.component!!.className) }

    /** The prepaid tile leads the home tab's "Tümü" category. */
    private fun openPackagesFromHome(main: MainActivity): PrepaidActivity {
        val list = main.findViewById<RecyclerView>(R.id.homeCategoryList)
        waitText(list, "Peldelia Damacana Su 19 L")
        // Takes the first category row, then the first tile in that row's own list. waitText first
        // makes sure these rows are bound.
        list.getChildAt(0).findViewById<RecyclerView>(R.id.listItemRecyclerView).getChildAt(0).performClick()
        return follow(started(PrepaidActivity::class.java))
    }

    private fun tabs(prepaid: PrepaidActivity) = prepaid.findViewById<TabLayout>(R.id.tabLayout)

    @Test
    fun homeTileOpensPackagesWithPricesAndTheFaq() {
        signIn()
        val prepaid = openPackagesFromHome(main())
        val tabs = tabs(prepaid)
        // Tab order matters, because index 1 (rights) and index 2 (FAQ) are selected by position.
        assertEquals(listOf("Paketler", "Haklarım", "S.S.S."), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertNotNull(find(row(waitText(prepaid.window.decorView, "10'lu Damacana Paketi")), "800,00 ₺"))
        val twenty = row(waitText(prepaid.window.decorView, "20'li Damacana Paketi"))
        // Prices use a dot for thousands and a comma for decimals.
        assertNotNull(find(twenty, "1.500,00 ₺"))

        twenty.performClick()
        val detail = started(ProductDetailActivity::class.java)
        assertTrue(detail.getStringExtra("product")!!.contains("ONO20"))
        // The detail screen is told that this product is a prepaid package.
        assertTrue(detail.getBooleanExtra("isPrepaid", false))

        tabs.getTabAt(2)!!.select()
        waitText(prepaid.window.decorView, "Ön ödemeli paket nedir?")
    }

    @Test
    fun rightsBannerOpensTheRightsLeftAfterAnOrder() {
        signIn()
        buyPrepaidPackage()
        placeOrder() // two bottles, paid with two rights
        val main = main()
        val banner = main.findViewById<RecyclerView>(R.id.homeBannerList)
        // Ten rights bought minus the two bottles of the order leaves "8 adet".
        waitText(banner, "8 adet")
        banner.getChildAt(0).findViewById<View>(R.id.valueContainer).performClick()
        val prepaid = follow<PrepaidActivity>(started(PrepaidActivity::class.java))
        // Idles 100 ms so that the rights page is selected before currentItem is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The banner opens the rights tab, page 1.
        assertEquals(1, prepaid.findViewById<ViewPager2>(R.id.viewPager).currentItem)

        val right = row(waitText(prepaid.window.decorView, "10'lu Damacana Paketi"))
        assertNotNull(find(right, "10")) // bought
        assertNotNull(find(right, "8")) // left

        // A refusal shows the server's text: the session is gone. A double tap opens the rights twice.
        StubServer.reset()
        val again = follow<PrepaidActivity>(PrepaidActivity.createIntent(app, arrayListOf(), true))
        val twice = follow<PrepaidActivity>(PrepaidActivity.createIntent(app, arrayListOf(), true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(1, 1), listOf(again, twice).map { it.findViewById<ViewPager2>(R.id.viewPager).currentItem })
        dialogWith("Oturumunuz sona erdi. Lütfen tekrar giriş yapın.")
        // Loading dialogs are the ones without text. This waits until none is showing.
        waitFor(what = "the loading to end") { ShadowDialog.getShownDialogs().none { it.isShowing && texts(it.window!!.decorView).isEmpty() } }
    }

    @Test
    fun packageAgreementIsAcceptedOnlyOnceRead() {
        signIn()
        val prepaid = openPackagesFromHome(main())
        row(waitText(prepaid.window.decorView, "10'lu Damacana Paketi")).performClick()
        val detail = follow<ProductDetailActivity>(started(ProductDetailActivity::class.java))
        waitText(detail.window.decorView, "Sepete ekle").performClick()

        val request = started(PrepaidAgreementActivity::class.java)
        var agreement = follow<PrepaidAgreementActivity>(request)
        val accept = agreement.findViewById<View>(R.id.button)
        // Acceptance starts disabled, before anything has been read.
        assertFalse(accept.isEnabled)
        // Robolectric's WebView draws no text: it is given the height of a long one, then read to the end.
        val scroll = agreement.findViewById<ScrollView>(R.id.scrollView)
        // Three viewports tall: for example, a 1000 px viewport gives content of at least 3000 px,
        // so there is room to scroll.
        agreement.findViewById<View>(R.id.webView).minimumHeight = 3 * scroll.height
        waitFor { scroll.getChildAt(0).height > scroll.height }
        // Robolectric draws no frames, so the scroll is reported as the next frame would report it.
        fun scrollTo(y: Int) {
            scroll.scrollTo(0, y)
            // Calls the observer's private dispatch method by reflection, so the screen's scroll
            // listener runs for this position.
            ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }
                .invoke(scroll.viewTreeObserver)
        }
        // Halfway down, 1500 of 3000 in the example, is not the end, so acceptance stays off.
        scrollTo(scroll.getChildAt(0).height / 2)
        assertFalse(accept.isEnabled)
        // The end is the content height minus the viewport height, 2000 in the example. Reaching
        // it enables acceptance.
        scrollTo(scroll.getChildAt(0).height - scroll.height)
        assertTrue(accept.isEnabled)
        accept.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).resultCode)
        // The detail screen gets the agreement's result through receiveResult and then opens the
        // basket.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, null)
        val basket = started(BasketActivity::class.java)
        assertTrue(basket.getBooleanExtra("ARG_IS_PREPAID_PACKAGE", false))
        // The basket is opened as a prepaid package with the ONO10 package in its calculated data.
        assertTrue(basket.getStringExtra("peldelia.calculated")!!.contains("ONO10"))

        // Back leaves it unaccepted.
        agreement = follow(request)
        agreement.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(agreement).resultCode)
    }
}
