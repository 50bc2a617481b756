package com.peldelia.main

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.server.StubServer
import com.peldelia.ui.main.MainActivity
import com.peldelia.push.FirebasePushService
import android.os.Looper
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Helpers of the main-screen, home and prepaid tests. */
abstract class MainAreaTest : AppTest() {

    /** A device has its id, and Firebase hands its token to the push service, which keeps it for the check-ins. */
    @Before
    fun device() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        Robolectric.setupService(FirebasePushService::class.java).onNewToken(PUSH_TOKEN)
    }

    /** Lets the screens' loads (their progress dialogs) end, so that none answers into the next test. */
    @After
    fun quiet() {
        val end = System.currentTimeMillis() + 5000
        var calm = 0
        while (calm < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            calm = if (ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).isEmpty() }) 0 else calm + 1
            Thread.sleep(20)
        }
    }

    protected fun main(intent: Intent = MainActivity.createIntent(app)): MainActivity = start(MainActivity::class.java, intent)

    protected fun page(main: MainActivity) = main.findViewById<ViewPager>(R.id.pager).currentItem

    protected fun tab(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        waitFor { true }
    }

    /** The texts of every dialog on screen. */
    protected fun showing() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) }

    /** Waits until no dialog is on screen: loading has ended, with no error shown. */
    protected fun settle() = try {
        waitFor { showing().isEmpty() }
    } catch (e: AssertionError) {
        throw AssertionError("shown: ${showing()}")
    }

    /** The customer's 10-bottle prepaid package, paid. */
    protected fun buyPrepaidPackage() {
        post("api/Order/CreatePrepaidOrder2", """{"OrderItemList":[{"ProductCode":"ONO10","Count":1,"UnitType":"PKT"}],
            "CreditCardSpentModel":{"CreditCardNumber":"4111111111111111","ExpireMonth":"12","ExpireYear":"2099"}}""")
        StubServer.approvePendingPayment()
    }

    companion object {
        const val PUSH_TOKEN = "push-token-1"
    }
}
