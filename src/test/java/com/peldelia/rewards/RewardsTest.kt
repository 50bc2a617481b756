/*
 * Tests of the campaign and reward screens: the campaigns tab's list, opening a reward from a list
 * row or a web link, redeeming a reward for a coupon that can be copied, shared and read with its
 * terms, refusals for too few points or for a campaign, and the redeemed-reward history. Helpers
 * here open a detail screen for a reward id fetched through the app's own remote API, then read or
 * click its coupon list and action button. Point totals after each redemption are read from
 * StubServer's balance for DEMO_PHONE. The expected values assume each test starts from the 600
 * points the campaign test shows untouched.
 */
package com.peldelia.rewards

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldelia.R
import com.peldelia.data.remote.Reward
import com.peldelia.data.remote.request.RewardRequest
import com.peldelia.server.StubServer
import com.peldelia.ui.main.MainActivity
import com.peldelia.utils.PreferenceStore
import com.peldelia.ui.main.profile.common.HtmlViewerActivity
import com.peldelia.ui.main.profile.rewardHistory.RewardHistoryActivity
import com.peldelia.ui.main.reward.rewardDetail.RewardDetailActivity
import app.rewards.list.RewardsFragment
import di.DataModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RewardsTest : AreaTest() {

    /**
     * Fetches the default page's rewards through the same remote API service the app builds and
     * keeps the entry with the given id; first throws if no entry has that id. It then starts the
     * detail screen with the intent the app builds for that reward and returns only once the
     * reward's title is on screen, so callers assert on loaded content.
     */
    private fun detail(id: String): RewardDetailActivity {
        val reward = DataModule.remoteApiService(app, store).getDefaultPageContent(RewardRequest()).blockingFirst().list.first { it.id == id }
        val screen = start(RewardDetailActivity::class.java, RewardDetailActivity.createRewardIntent(app, reward))
        waitFor(what = "the reward") { texts(screen).contains(reward.title) }
        return screen
    }

    /**
     * The coupon codes are the texts of the detail screen's profileRecyclerView; an empty list
     * means no coupon has been taken yet.
     */
    private fun coupons(screen: RewardDetailActivity) = texts(screen.findViewById<View>(R.id.profileRecyclerView))

    /**
     * Clicking the first coupon row copies its code, and the primary clip's first item is read
     * back for comparison with the code shown; the !! fails the test if nothing reached the
     * clipboard.
     */
    private fun copyCoupon(screen: RewardDetailActivity): String {
        screen.findViewById<RecyclerView>(R.id.profileRecyclerView).getChildAt(0).performClick()
        return (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
    }

    /**
     * Clicks the action button; callers then wait for a coupon or a dialog rather than asserting
     * at once.
     */
    private fun redeem(screen: RewardDetailActivity) = screen.findViewById<View>(R.id.profileActionButton).performClick()

    @Test
    fun campaignsTabListsRewardsAndOpensOne() {
        val main = main(R.id.navCampaigns)
        // The tab's content is found among the main screen's attached fragments by type, not by
        // tag.
        val tab = main.supportFragmentManager.fragments.first { it is RewardsFragment }.requireView()
        val rows = rows(tab, R.id.recyclerView)
        // Three rows are expected. The first shows the 500-point discount, and clicking the second
        // must start RewardDetailActivity with ODL2 serialised as JSON in the reward extra.
        assertEquals(listOf("50 TL Sipariş İndirimi", "500 puan karşılığı 50 TL indirim kuponu"), texts(rows[0]))
        assertEquals(3, rows.size)
        rows[1].performClick()
        val opened = nextStarted()
        assertEquals(RewardDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("ODL2", Gson().fromJson(opened.getStringExtra("com.peldelia.siparis.reward"), Reward::class.java).id)
    }

    @Test
    fun campaignLinkOpensItsReward() {
        // A campaign URL set as the main screen's data must open the reward named by its last path
        // segment, ODL2 here. It must also leave PreferenceStore's campaignId empty once that
        // reward has been opened.
        start(MainActivity::class.java, MainActivity.createIntent(app).setData(Uri.parse("https://www.peldelia.com/kampanyalar/ODL2")))
        val opened = nextStarted()
        assertEquals("ODL2", Gson().fromJson(opened.getStringExtra("com.peldelia.siparis.reward"), Reward::class.java).id)
        assertEquals("", PreferenceStore(app).campaignId)
    }

    @Test
    fun redeemingARewardGivesACouponToCopyShareAndTerms() {
        // ODL2 costs 150 points, so 600 − 150 leaves the 450 asserted after redeeming; before
        // that, the coupon list must be empty.
        val screen = detail("ODL2")
        assertTrue(texts(screen).containsAll(listOf("Bitiş tarihi: 31.12.2030", "Kupon kodunu sepet ekranında kullanabilirsiniz.")))
        assertEquals(listOf<String>(), coupons(screen))
        redeem(screen)
        waitFor(what = "the coupon") { coupons(screen).isNotEmpty() }
        assertEquals(450, StubServer.points(DEMO_PHONE))
        val code = coupons(screen).single()
        // StubServer's coupon codes start with PLD, and the code shown must be the one that
        // reaches the clipboard.
        assertTrue(code.startsWith("PLD"))

        assertEquals(code, copyCoupon(screen))

        // The logo view acts as the share button, sending ACTION_SEND with the app's share text.
        // The card opens the terms in HtmlViewerActivity. The extra's key is not pinned: any extra
        // holding the terms HTML passes.
        screen.findViewById<View>(R.id.profileLogo).performClick()
        val share = nextStarted()
        assertEquals(Intent.ACTION_SEND to app.getString(R.string.shareText), share.action to share.getStringExtra(Intent.EXTRA_TEXT))
        screen.findViewById<View>(R.id.profileCard).performClick()
        val terms = nextStarted()
        assertEquals(HtmlViewerActivity::class.java.name, terms.component!!.className)
        assertTrue(terms.extras!!.keySet().any { terms.extras!!.get(it) == "<p>Tek kullanımlıktır.</p>" })
    }

    @Test
    fun rewardBeyondThePointsShowsTheServersMessage() {
        // ODL1 costs 500 points. The first redemption leaves 600 − 500 = 100, so the second is
        // refused with the server's own message. The balance stays at 100 and the screen still
        // shows one coupon.
        val screen = detail("ODL1")
        redeem(screen)
        waitFor(what = "the coupon") { coupons(screen).size == 1 }
        redeem(screen)
        waitFor(what = "a dialog") { dialogTexts().size > 1 }
        assertEquals(listOf("Bilgi", "Puanınız yetersiz. Bu ödül için 500 puan gerekiyor, puanınız 100.", "Tamam"), dialogTexts())
        assertEquals(100, StubServer.points(DEMO_PHONE))
        assertEquals(1, coupons(screen).size)
    }

    @Test
    fun campaignContentShowsItsTextAndCannotBeRedeemed() {
        // KMP1 is a campaign, not a reward: its description is shown, and redeeming only brings
        // the server's refusal, leaving the balance at 600.
        val screen = detail("KMP1")
        assertTrue(texts(screen).contains("Aynı siparişte 4 adet 19 L damacana alana 1 adet hediye. Kampanya stoklarla sınırlıdır."))
        redeem(screen)
        waitFor(what = "a dialog") { dialogTexts().size > 1 }
        assertEquals("Bu kampanya puanla alınamaz.", dialogTexts()[1])
        assertEquals(600, StubServer.points(DEMO_PHONE))
    }

    @Test
    fun rewardHistoryListsRedeemedRewardsAndTheirCoupons() {
        // The history is first opened before any redemption, and titleText being shown is taken as
        // its empty state.
        val empty = start(RewardHistoryActivity::class.java, RewardHistoryActivity.createIntent(app))
        waitFor(what = "empty history") { empty.findViewById<View>(R.id.titleText).isShown }
        // Redeems ODL2 straight through the API, bypassing the detail screen. The code is whatever
        // follows "Kupon kodunuz: " in the response, with quote characters stripped from both
        // ends, so the closing quote of a JSON string body is dropped.
        val code = post("api/reward/CreateOrder", """{"Id":"ODL2"}""").substringAfter("Kupon kodunuz: ").trim('"')
        val screen = start(RewardHistoryActivity::class.java, RewardHistoryActivity.createIntent(app))
        val rows = rows(screen, R.id.recyclerView)
        // The row's date is today's, formatted dd/MM/yyyy in the English locale; the row's three
        // texts are compared as a set, so their order does not matter.
        val today = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
        assertEquals(setOf(today, "Hediye Damacana Kuponu", "150 puan karşılığı bir damacana bedeli (90 TL) indirim"), texts(rows.single()).toSet())
        rows[0].performClick()
        val detail = follow<RewardDetailActivity>(nextStarted())
        // The detail screen opened from the history must show exactly the code the API returned,
        // and copying must give that same code.
        waitFor(what = "the coupon") { coupons(detail) == listOf(code) }
        assertEquals(code, copyCoupon(detail))
    }
}
