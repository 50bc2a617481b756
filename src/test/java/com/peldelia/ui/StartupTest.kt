/*
 * Tests what the launcher entry does at start: which screen follows for a new or signed-in user,
 * maintenance and forced-update replies, an expired session, push-token device registration, and
 * sending the install referrer once. launch starts SplashActivity through the manifest's launcher
 * alias, so a test also fails if that alias targets another activity. playStoreReferrer registers
 * a Play Store package in Robolectric's package manager. It also binds that package's referrer
 * service to an in-process stub that answers with a fixed referrer.
 */
package com.peldelia.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.provider.Settings
import com.afollestad.materialdialogs.WhichButton
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.push.FirebasePushService
import com.peldelia.server.StubServer
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.landing.LandingActivity
import com.peldelia.ui.main.maintenance.MaintenanceActivity
import com.peldelia.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartupTest : AppTest() {

    /**
     * Resolves this package's launcher entry; single() fails unless exactly one activity matches.
     * The match must be an alias whose target is SplashActivity, and the returned intent names
     * that target class.
     */
    private fun launcherIntent(): Intent {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val alias = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        assertEquals(SplashActivity::class.java.name, alias.targetActivity)
        return launcher.setClassName(app, alias.targetActivity)
    }

    private fun launch() = start(SplashActivity::class.java, launcherIntent())

    @Test
    fun launcherOpensLandingForNewUser() {
        launch()
        assertEquals(LandingActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun signedInCustomerChecksInAndOpensMain() {
        signIn()
        // Sets a fixed ANDROID_ID and hands the push service its token before launch. Once
        // MainActivity opens, the server must hold exactly one device for the phone, carrying that
        // token.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // Firebase hands the app its token at install.
        Robolectric.buildService(FirebasePushService::class.java).create().get().onNewToken("fcm-token")
        launch()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("fcm-token", StubServer.devices(DEMO_PHONE).single()["DeviceToken"].asString)
    }

    @Test
    fun expiredSessionShowsTheServerRefusal() {
        signIn()
        // The reset leaves the signed-in session unknown to the server, so the start-up check is
        // refused and its message appears in a dialog.
        StubServer.reset()
        launch()
        waitFor(what = "refusal") { shownDialog() != null }
        assertTrue(dialogTexts().contains("Oturumunuzun süresi doldu. Lütfen tekrar giriş yapın."))
    }

    @Test
    fun maintenanceShowsTheServerMessage() {
        StubServer.setMaintenance("Sistemimiz bakımda, lütfen daha sonra tekrar deneyin.")
        launch()
        val maintenance = follow<MaintenanceActivity>(nextStarted())
        assertTrue(texts(maintenance).contains("Sistemimiz bakımda, lütfen daha sonra tekrar deneyin."))
    }

    @Test
    fun refusedVersionPromptsAnUpdate() {
        StubServer.setUpdateRequired(true)
        launch()
        waitFor(what = "update prompt") { shownDialog() != null }
        val prompt = shownDialog()!!
        assertTrue(texts(prompt.view).contains(app.getString(R.string.update_required_message)))
        // The positive button must open this package's store page through a market: link.
        prompt.press(WhichButton.POSITIVE)
        assertEquals("market://details?id=${app.packageName}", nextStarted().dataString)
    }

    @Test
    fun installReferrerIsSentOnTheFirstLaunchOnly() {
        // The first launch sends the referrer. The second launch must not send it again, so the
        // server still holds only that one entry.
        playStoreReferrer("utm_source=kampanya")
        launch()
        nextStarted()
        waitFor(what = "referrer sent") { StubServer.referrers().isNotEmpty() }
        launch()
        nextStarted()
        assertEquals(listOf("utm_source=kampanya"), StubServer.referrers())
    }

    /** A Play Store whose install referrer service answers [referrer]. */
    private fun playStoreReferrer(referrer: String) {
        // Registers the package, its referrer service, the service's intent filter for the bind
        // action and a binder for that component, so a bind to the Play Store's referrer service
        // resolves and connects.
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = store.packageName
            applicationInfo = ApplicationInfo().apply { packageName = store.packageName }
            @Suppress("DEPRECATION")
            versionCode = 80837300
        })
        pm.addServiceIfNotPresent(store)
        pm.addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        // The stub's c method ignores its request and answers with a bundle holding the referrer
        // under install_referrer.
        shadowOf(app).setComponentNameAndServiceForBindService(store, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        })
    }
}
