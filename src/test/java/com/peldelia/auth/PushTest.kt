/*
 * Checks how incoming push messages and new push tokens are handled for both the Firebase and the
 * Huawei push services. Plain messages are posted as notifications that open SplashActivity. A
 * message carrying the "obsalio" key goes to Obsalio instead. Each new token ends up both in
 * PreferenceStore and in Obsalio's static token field. fcm builds the incoming messages, and
 * pushToken reads Obsalio's field so that the token hand-off can be asserted.
 */
package com.peldelia.auth

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.obsalio.Obsalio
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.push.FirebasePushService
import com.peldelia.push.HuaweiPushService
import com.peldelia.ui.splash.SplashActivity
import com.peldelia.utils.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {

    /**
     * Puts each pair into the message's Bundle as a string extra. Bundle keys are unique, so a
     * repeated key keeps only its last value.
     */
    private fun fcm(vararg pairs: Pair<String, String>) =
        RemoteMessage(Bundle().apply { for ((k, v) in pairs) putString(k, v) })

    /**
     * Reads a private static field by reflection, so get takes null. If the field is renamed, the
     * read fails with NoSuchFieldException.
     */
    private fun pushToken(): Any? = Obsalio::class.java.getDeclaredField("pushToken").apply { isAccessible = true }.get(null)

    @Test
    fun firebaseNotificationOpensSplashAndObsalioPushGoesToObsalio() {
        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()
        service.onMessageReceived(fcm("gcm.n.e" to "1", "gcm.n.title" to "Kampanya", "gcm.n.body" to "İkinci damacana bedava"))
        service.onMessageReceived(fcm("gcm.n.e" to "1", "gcm.n.body" to "Siparişiniz yola çıktı"))
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Compared as sets, so the order in which the two notifications were posted does not
        // matter.
        assertEquals(setOf("Kampanya", app.getString(R.string.notificationTitle)),
            posted.map { it.extras.getString(Notification.EXTRA_TITLE) }.toSet())
        assertTrue(posted.all { it.channelId == "peldelia_channel" })
        assertTrue(posted.all { shadowOf(it.contentIntent).savedIntent.component!!.className == SplashActivity::class.java.name })

        val obsalio = fcm("gcm.n.e" to "1", "gcm.n.title" to "Size özel", "obsalio" to "1")
        service.onMessageReceived(obsalio)
        assertTrue(Obsalio.getReceivedPushMessages().contains(obsalio))
        // The count stays at the two earlier notifications, which shows that the Obsalio message
        // was not posted.
        assertEquals(2, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)

        service.onNewToken("fcm-token-2")
        assertEquals("fcm-token-2", PreferenceStore(app).deviceToken)
        assertEquals("fcm-token-2", pushToken())
    }

    @Test
    fun huaweiPushGoesToObsalioAndItsTokenIsStored() {
        val service = Robolectric.buildService(HuaweiPushService::class.java).create().get()
        // Even an empty Huawei message is expected among Obsalio's received messages.
        val message = com.huawei.hms.push.RemoteMessage(Bundle())
        service.onMessageReceived(message)
        assertTrue(Obsalio.getReceivedPushMessages().contains(message))
        service.onNewToken("hms-token")
        assertEquals("hms-token", PreferenceStore(app).deviceToken)
        assertEquals("hms-token", pushToken())
    }
}
