/*
 * Covers three points and rewards screens: the points history after one order and one reward, the
 * product list reached from the profile menu, and the certificates list. Certificate rows open
 * either an outside viewer or an in-app page with a WebView.
 */
package com.peldelia.rewards

import android.content.Intent
import android.webkit.WebView
import com.peldelia.R
import com.peldelia.ui.main.profile.ProductPoints.ProductPointsActivity
import com.peldelia.ui.main.profile.certificates.CertificatesActivity
import com.peldelia.ui.main.profile.certificates.detail.CertificateDetailActivity
import com.peldelia.ui.main.profile.pointsHistory.PointsHistoryActivity
import com.peldelia.ui.widget.BottomNavigationView
import com.peldelia.utils.PreferenceStore
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

class PointsTest : AreaTest() {

    @Test
    fun pointsHistoryShowsPointsEarnedByOrdersAndSpentOnRewards() {
        placeOrder()
        // Spends points on reward ODL2, so the history has a spent entry beside the earned one.
        post("api/reward/CreateOrder", """{"Id":"ODL2"}""")
        val screen = start(PointsHistoryActivity::class.java, PointsHistoryActivity.createIntent(app))
        val rows = rows(screen, R.id.list_recycler_view)
        // The adapter's count is checked beside the rows, since rows() returns only laid-out
        // children.
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.list_recycler_view).adapter!!.itemCount)
        // The spent entry comes first. Its first two texts are the amount line and its type label,
        // and its last text names the product.
        assertEquals(listOf("Harcanan puan 150", "Harcanan Puan"), texts(rows[0]).take(2))
        assertEquals("Ürün: Hediye Damacana Kuponu", texts(rows[0]).last())
        assertEquals(listOf("Kazanılan puan 20", "Kazanılan Puan"), texts(rows[1]).take(2))
        assertEquals("Ürün: Peldelia Damacana Su 19 L", texts(rows[1]).last())
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp") // tall enough to lay out every profile menu row
    fun profileMenuOpensPointsEarningProducts() {
        val main = main()
        // The home tab keeps the product list this screen reads.
        waitFor(what = "the products") { PreferenceStore(app).productResponse != null }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navProfile
        // Cleared so nextStarted() returns the screen opened by the menu click and not an earlier
        // start.
        shadowOf(app).clearNextStartedActivities()
        clickText(main.window.decorView, app.getString(R.string.pointsEarnedInfo))
        val screen = follow<ProductPointsActivity>(nextStarted())
        val rows = rows(screen, R.id.list_items)
        assertEquals(5, screen.findViewById<RecyclerView>(R.id.list_items).adapter!!.itemCount)
        // Compared as a set, so the order of texts within the row does not matter.
        assertEquals(setOf("Peldelia Damacana Su 19 L", "10 indirim"), texts(rows[0]).toSet())
    }

    @Test
    fun certificatesOpenInTheWebViewOrAViewer() {
        val screen = start(CertificatesActivity::class.java, CertificatesActivity.createIntent(app))
        val rows = rows(screen, R.id.recycler_view)
        assertEquals(listOf("TSE Uygunluk Belgesi", "Su Analiz Raporu"), rows.map { texts(it).single() })
        // The second row starts an outside ACTION_VIEW intent for its file, while the first opens
        // CertificateDetailActivity.
        rows[1].performClick()
        val viewer = nextStarted()
        assertEquals(Intent.ACTION_VIEW to "http://127.0.0.1:8080/img/analiz.pdf", viewer.action to viewer.dataString)
        rows[0].performClick()
        val detail = follow<CertificateDetailActivity>(nextStarted())
        assertTrue(texts(detail).contains("TSE Uygunluk Belgesi"))
        // The detail screen loads the certificate's image link into its WebView.
        assertEquals("http://127.0.0.1:8080/img/tse.png", shadowOf(detail.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
