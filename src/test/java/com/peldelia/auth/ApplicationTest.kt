/*
 * Runs app startup with Huawei Mobile Services reported available, delivers an HMS push token,
 * then launches splash. It checks that main opens and that the account ends up with exactly one
 * registered device carrying that token.
 */
package com.peldelia.auth

import android.content.Intent
import android.provider.Settings
import com.huawei.hms.api.HuaweiApiAvailability
import com.peldelia.AppTest
import com.peldelia.core.GlobalApplication
import com.peldelia.push.HuaweiPushService
import com.peldelia.server.StubServer
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class ApplicationTest : AppTest() {

    @Test
    fun huaweiDeviceStartsAndChecksInWithItsPushToken() {
        // Availability is set through a static call, so finally clears it even when an assertion
        // fails, and it cannot carry over into later tests.
        HuaweiApiAvailability.setHuaweiMobileServicesAvailable(true)
        try {
            // The app starting on a Huawei-only device (AppGallery Connect, HiAnalytics), then HMS Push's token.
            (app as GlobalApplication).onCreate()
            signIn()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
            // The token is delivered before splash starts, so the check-in that follows already
            // has it.
            Robolectric.buildService(HuaweiPushService::class.java).create().get().onNewToken("hms-token")
            start(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
            // single() fails unless exactly one device is registered, so startup must not register
            // the device twice.
            val device = StubServer.devices(DEMO_PHONE).single()
            assertEquals("hms-token", device["DeviceToken"].asString)
            assertEquals("YOUR_HUAWEI_APP_ID", device["DeviceTypeId"].asString)
        } finally {
            HuaweiApiAvailability.setHuaweiMobileServicesAvailable(false)
        }
    }
}
