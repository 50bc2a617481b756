package com.peldelia.main

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.peldelia.R
import com.peldelia.server.StubServer
import com.peldelia.ui.auth.anonim_login.AnonimLoginActivity
import com.peldelia.ui.auth.login.LoginActivity
import com.peldelia.ui.auth.register.RegisterActivity
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.landing.LandingActivity
import com.peldelia.ui.main.order.OrderActivity
import com.peldelia.ui.main.order.prepaid.PrepaidActivity
import com.peldelia.ui.main.order.product.ProductDetailActivity
import com.peldelia.ui.main.orderTrack.OrderTrackActivity
import com.peldelia.ui.main.profile.common.AgreementActivity
import com.peldelia.ui.main.reward.rewardDetail.RewardDetailActivity
import com.peldelia.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MainTest : MainAreaTest() {

    /**
     * The text of the dialog shown when a guest opens a part that needs a session. Tests find that
     * dialog by this text.
     */
    private val loginRequired = "Bu bölüm için giriş yapmalısınız."

    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("peldelia://app$path"))

    /**
     * Fails unless the next started intent targets cls, and returns it so its extras can be
     * checked.
     */
    private fun started(cls: Class<*>): Intent = nextStarted().also { assertEquals(cls.name, it.component!!.className) }

    /**
     * getBadge gives null while no badge has been created, hence the null-safe checks below.
     */
    private fun badge(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.navCart)

    @Test
    fun guestSeesTheCatalogueAndLogsInForTheRest() {
        start(SplashActivity::class.java)
        // Splash leads to landing, whose third button opens the main screen as a guest.
        follow<LandingActivity>(started(LandingActivity::class.java)).findViewById<View>(R.id.third_button).performClick()
        val main = follow<MainActivity>(nextStarted())
        val product = waitText(main.window.decorView, "Peldelia Damacana Su 19 L")
        // No error: the guest's loads all answer.
        settle()

        // A box needs a basket, so a guest is asked to sign in; going home starts the anonymous login.
        row(product).findViewById<View>(R.id.detail_icon).performClick()
        find(dialogWith(loginRequired).window!!.decorView, "Ana sayfaya dön")!!.performClick()
        started(AnonimLoginActivity::class.java)

        // Each restricted tab shows the login dialog and leaves the pager on home, page 0.
        for (id in listOf(R.id.navCampaigns, R.id.navOrders, R.id.navProfile)) {
            tab(main, id)
            dialogWith(loginRequired).dismiss()
            assertEquals(0, page(main))
        }
        tab(main, R.id.navProfile)
        // The same dialog's login button leads to LoginActivity.
        dialogWith(loginRequired).findViewById<View>(R.id.loginButton).performClick()
        started(LoginActivity::class.java)

        tab(main, R.id.navCart)
        // The basket is open to guests and is page 4.
        assertEquals(4, page(main))
        settle() // the profile page built beside the basket loads with no error

        // A link to a tab a guest can't open asks the same and stays home.
        val linked = main(link("/profil"))
        dialogWith(loginRequired).dismiss()
        assertEquals(0, page(linked))
    }

    @Test
    fun customerAddsToBasketWithBadgeAndOpensEveryTab() {
        signIn()
        val main = main()
        val root = main.window.decorView
        // A signed-in home shows the default address and greets the customer.
        waitText(root, "Ev - Caferağa")
        waitText(root, "Merhaba Ayşe")
        val name = "Peldelia Maden Suyu 200 ml x 6"
        assertNotNull(find(row(waitText(root, name)), "45,00 ₺"))
        settle()

        row(find(root, name)!!).findViewById<View>(R.id.detail_icon).performClick()
        // The box saves the basket on the server asynchronously, so the test waits for it.
        waitFor(what = "the saved basket") { StubServer.basket(DEMO_PHONE) != null }
        // One tap adds a single unit of the product, MDN02 with count 1.
        val line = StubServer.basket(DEMO_PHONE)!!.getAsJsonArray("OrderItemList")[0].asJsonObject
        assertEquals("MDN02", line["ProductCode"].asString)
        assertEquals(1, line["Count"].asInt)
        waitFor(what = "the badge") { badge(main)?.isVisible == true }
        assertEquals(1, badge(main)!!.number)

        // The box again takes it out.
        row(find(root, name)!!).findViewById<View>(R.id.detail_icon).performClick()
        // Taking the product out leaves an empty OrderItemList, not a missing basket.
        waitFor(what = "the emptied basket") { StubServer.basket(DEMO_PHONE)!!.getAsJsonArray("OrderItemList").size() == 0 }
        waitFor(what = "no badge") { badge(main)?.isVisible == false }

        // Tapping the row instead of its box opens the product's detail screen.
        row(find(root, name)!!).performClick()
        assertTrue(started(ProductDetailActivity::class.java).getStringExtra("product")!!.contains("MDN02"))

        // Tab ids map to pager pages: campaigns 1, orders 2, profile 3, basket 4 and home 0.
        for ((id, page) in listOf(R.id.navCampaigns to 1, R.id.navOrders to 2, R.id.navProfile to 3, R.id.navCart to 4, R.id.navHome to 0)) {
            tab(main, id)
            assertEquals(page, page(main))
        }
    }

    @Test
    fun homeListsEachProductOnceAndARebuiltHomeKnowsTheBasket() {
        signIn()
        val main = main()
        val name = "Peldelia Maden Suyu 200 ml x 6"
        fun box() = row(waitText(main.window.decorView, name)).findViewById<View>(R.id.detail_icon)
        box()
        settle()
        // Product names are picked out by their "Peldelia" prefix. Equality with the distinct list
        // means there are no repeats and the order is kept.
        val shown = texts(main.findViewById<View>(R.id.homeCategoryList)).filter { it.startsWith("Peldelia") }
        assertEquals(5, shown.distinct().size)
        assertEquals(shown.distinct(), shown)

        box().performClick()
        // The basket is saved and the badge shown before the switch, so the rebuilt home must
        // learn the basket state on its own.
        waitFor(what = "the saved basket") { StubServer.basket(DEMO_PHONE) != null && badge(main)?.isVisible == true }
        // Home rebuilt after a tab switch: the product is in the basket, so its box takes it out.
        tab(main, R.id.navOrders)
        tab(main, R.id.navHome)
        box().performClick()
        waitFor(what = "the emptied basket") { StubServer.basket(DEMO_PHONE)!!.getAsJsonArray("OrderItemList").size() == 0 }
    }

    @Test
    fun lastOrderRepeatsAndTracksOnceTheCourierIsOut() {
        signIn()
        // placeOrder returns the order code later used for dispatch and for the tracking extras.
        val code = placeOrder()
        var root = main().window.decorView
        waitText(root, "Dağıtıcıya iletildi")
        // The card starts with today's date in this format, and Locale.ENGLISH keeps the digits
        // ASCII.
        val today = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
        assertTrue(texts(root).any { it.startsWith(today) && it.contains("2 x Peldelia Damacana Su 19 L") })
        settle() // the courier position has been asked
        root.findViewById<View>(R.id.homeTrackButton).performClick()
        // Before dispatch, tracking gives only the no-courier-position message, while repeat still
        // opens OrderActivity.
        dialogWith("Kuryenin konumu henüz alınamadı.").dismiss()
        root.findViewById<View>(R.id.homeRepeatButton).performClick()
        started(OrderActivity::class.java)

        // Dispatch moves the order to its out-for-delivery status. A fresh main screen then shows
        // it, and tracking opens with the code.
        StubServer.dispatch(code)
        root = main().window.decorView
        waitText(root, "Dağıtıma çıkarıldı")
        settle() // the courier position has been asked
        root.findViewById<View>(R.id.homeTrackButton).performClick()
        assertTrue(started(OrderTrackActivity::class.java).extras!!.toString().contains(code))
    }

    @Test
    fun chosenAddressClosesTheChooserAndBecomesTheDelivery() {
        signIn()
        // Adds a second address, tagged "İş", on another street, so the chooser has two entries.
        post("api/customer/AddCustomerAddress", """{"StreetCode":"3402010002","HouseNumber":"5","AddressTag":"İş","Phone":"$DEMO_PHONE"}""")
        val root = main().window.decorView
        waitText(root, "Ev - Caferağa")
        settle()
        root.findViewById<View>(R.id.homeAddressLayout).performClick()
        val chooser = dialogWith("İş - Sinanpaşa")
        row(find(chooser.window!!.decorView, "İş - Sinanpaşa")!!).performClick()
        // Picking an entry closes the chooser at once.
        assertFalse(chooser.isShowing)
        waitText(root, "İş - Sinanpaşa")
        // single fails unless exactly one server address is the default, and that one must be the
        // chosen address.
        assertEquals("İş", StubServer.addresses(DEMO_PHONE).single { it["IsDefault"].asBoolean }["AddressTag"].asString)
    }

    @Test
    fun customerWithoutKvkkMustAcceptItAfterSigningIn() {
        val phone = "5339876543"
        // Registered straight on the server with no KVKK field, so the customer signs in without
        // approval.
        post("api/Customer/RegisterCustomer", """{"MobilePhone":"$phone","FirstName":"Can","LastName":"Demir",
            "StreetId":"3401020001","HouseNumber":"5","AddressTag":"Ev"}""")
        signIn(phone)
        start(SplashActivity::class.java)
        val main = follow<MainActivity>(started(MainActivity::class.java))

        // Refusing only shows the text again.
        var agreement = started(AgreementActivity::class.java)
        // A cancelled agreement result makes the main screen start AgreementActivity again.
        shadowOf(main).receiveResult(agreement, Activity.RESULT_CANCELED, null)
        agreement = started(AgreementActivity::class.java)
        // Only an OK result approves, and the approval reaches the server asynchronously.
        shadowOf(main).receiveResult(agreement, Activity.RESULT_OK, Intent())
        waitFor(what = "the approval") { StubServer.customer(phone)!!["Kvkk"].asBoolean }

        // The push token is checked in for the customer with the app's device type.
        waitFor(what = "the check-in") {
            // The token from MainAreaTest's device setup must be checked in for this phone. The
            // device type is matched by its prefix only.
            StubServer.devices(phone).any { it["DeviceToken"].asString == PUSH_TOKEN && it["DeviceTypeId"].asString.startsWith("153E1C2E") }
        }
    }

    @Test
    fun linksOpenTheirTabsAndScreens() {
        signIn()
        // The manifest routes these links to MainActivity.
        val resolved = app.packageManager.resolveActivity(link("/profil"), 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, resolved.name)
        assertEquals(3, page(main(link("/profil"))))

        // A campaign link selects page 1 and opens that campaign's detail screen with its code.
        assertEquals(1, page(main(link("/kampanyalar/ODL1"))))
        assertTrue(started(RewardDetailActivity::class.java).extras!!.toString().contains("ODL1"))
        main(link("/banner/SLD2"))
        assertTrue(started(RewardDetailActivity::class.java).extras!!.toString().contains("SLD2"))
        main(link("/onodemeli"))
        started(PrepaidActivity::class.java)
        // A product link opens the detail screen for the code in its path.
        main(link("/urun/DMC19/ADT"))
        assertTrue(started(ProductDetailActivity::class.java).getStringExtra("product")!!.contains("DMC19"))

        // Links reaching the running screen, home loaded; then the way home after an order (no link) goes home.
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        waitText(controller.get().window.decorView, "Peldelia Damacana Su 19 L")
        settle()
        controller.newIntent(link("/banner/SLD2"))
        assertTrue(started(RewardDetailActivity::class.java).extras!!.toString().contains("SLD2"))
        controller.newIntent(link("/profil"))
        assertEquals(3, page(controller.get()))
        // An intent with CLEAR_TOP and no link brings the pager from profile, page 3, back to
        // home, page 0.
        controller.newIntent(Intent(app, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        assertEquals(0, page(controller.get()))
    }

    @Test
    fun linksWithoutASessionAskForLoginOrRegistration() {
        main(link("/kampanyalar"))
        // A guest's link to a restricted tab gets a login dialog that cannot be cancelled.
        assertFalse(shadowOf(dialogWith(loginRequired)).isCancelable)

        val main = main(link("/uyeol"))
        started(RegisterActivity::class.java)
        // The registration link starts RegisterActivity and finishes the main screen.
        assertTrue(main.isFinishing)
    }

    @Test
    fun serverIconIsAskedOnceAcceptedSwitchesTheLauncherAndRejectedIsRemembered() {
        signIn()
        // Reads the enabled state of the launcher alias whose class name ends in the given suffix.
        fun alias(name: String) = app.packageManager.getComponentEnabledSetting(ComponentName(app, "com.peldelia.ui.splash.SplashActivityAlias$name"))
        // The icon question is recognised by its accept button. The last showing dialog that has
        // one is taken.
        fun iconDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.acceptButton) != null }
        // Waits until the home list has items and loading has settled, so any icon question would
        // have appeared by then.
        fun homeLoaded(main: MainActivity) {
            val list = main.findViewById<RecyclerView>(R.id.homeCategoryList)
            waitFor(what = "the home tab") { (list.adapter?.itemCount ?: 0) > 0 }
            settle()
        }

        // Server icon "1" is expected to offer ic_launcher_two and, once accepted, to enable alias
        // Two and disable alias One.
        StubServer.setAppIcon("1")
        main()
        waitFor(what = "the icon question") { iconDialog() != null }
        assertEquals(R.mipmap.ic_launcher_two, shadowOf(iconDialog()!!.findViewById<ImageView>(R.id.newIconImage).drawable).createdFromResId)
        iconDialog()!!.findViewById<View>(R.id.acceptButton).performClick()
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, alias("Two"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, alias("One"))
        // Once accepted, the same icon is not asked about again.
        homeLoaded(main())
        assertEquals(null, iconDialog())

        StubServer.setAppIcon("2")
        main()
        waitFor(what = "the icon question") { iconDialog() != null }
        iconDialog()!!.findViewById<View>(R.id.rejectButton).performClick()
        // A rejected icon is not asked about again, and the aliases stay as they were.
        homeLoaded(main())
        assertEquals(null, iconDialog())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, alias("Two"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, alias("Three"))

        // The default icon switches the launcher back, though the rejection replaced the accepted record.
        StubServer.setAppIcon("0")
        // Going back to server icon "0" switches the aliases with no question shown.
        homeLoaded(main())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, alias("One"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, alias("Two"))
    }
}
