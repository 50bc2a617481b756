/*
 * Turns FCM notification-payload messages into local notifications and keeps the device token in
 * sync. Each notification message is first checked against Obsalio. A non-Obsalio message gets a
 * PendingIntent that opens the splash screen, a notification built by createNotification, and a
 * random id. On Android O and later the channel is registered before notify is called. A token
 * refresh is written to PreferenceStore before it is passed to Obsalio.
 */
package com.peldelia.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obsalio.Obsalio
import com.peldelia.ui.splash.SplashActivity
import com.peldelia.utils.PreferenceStore
import res.Drawables
import res.Strings
import java.util.Random

/**
 * Receives FCM messages and token refreshes. Obsalio pushes go to Obsalio; other notification
 * messages become local notifications that open the splash screen.
 */
class FirebasePushService : FirebaseMessagingService() {
    /**
     * Resolved on first use, so the system service is looked up only when a notification is
     * actually posted.
     */
    private val notificationManager: NotificationManager by lazy {
        this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    companion object {
        /**
         * The builder in createNotification and the channel created in onMessageReceived both use
         * this id, which is what places the notification in that channel on O and later.
         */
        const val CHANNEL_ID = "peldelia_channel"
    }

    private fun createNotification(title: String?, body: String?, pendingIntent: PendingIntent): Notification {
        val builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(
                this,
                CHANNEL_ID
            ).setChannelId(CHANNEL_ID)
            else Notification.Builder(this)
        // A null or blank title such as "  " fails the check and falls back to the
        // notificationTitle string; the body goes unchanged to both the collapsed text and the
        // expanded big-text style.
        return builder
            .setContentTitle(if (title != null && title.isNotBlank()) title else getString(Strings.notificationTitle))
            .setStyle(Notification.BigTextStyle().bigText(body))
            .setContentText(body)
            .setSmallIcon(Drawables.notificationIcon)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.e("grkFcm", "firebasepush")
        // Only messages with a notification payload are shown here. All others go back to the base
        // class.
        if (message.notification != null) {
            // Returns early so a Obsalio push is never also shown as a local notification.
            if (Obsalio.isObsalioRemoteMessage(message)) {
                Obsalio.onObsalioPushMessageReceived(message)
                return;
            }
            val pendingIntent: PendingIntent
            val intent = Intent(this@FirebasePushService, SplashActivity::class.java)
            // NEW_TASK together with CLEAR_TASK makes a tap start the splash screen in a fresh
            // task, discarding the activities already in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notificationGCM = createNotification(
                message.notification?.title,
                message.notification?.body,
                pendingIntent
            )
            // Because the id is random, a new push normally adds a notification instead of
            // replacing the previous one.
            val notificationID = Random().nextInt()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    CHANNEL_ID,
                    getString(Strings.notificationTitle), NotificationManager.IMPORTANCE_HIGH
                )
                // Registering a channel id that already exists does not reset the user's settings
                // for it, so repeating this on every message leaves the channel as the user
                // configured it.
                notificationManager.createNotificationChannel(notificationChannel)
                notificationManager.notify(notificationID, notificationGCM)
            } else {
                notificationManager.notify(notificationID, notificationGCM)
            }
        } else {
            super.onMessageReceived(message)
        }
    }

    /**
     * The token is stored locally and also forwarded to Obsalio.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val preferenceStore = PreferenceStore(applicationContext)
        preferenceStore.setDeviceToken(token)
        Obsalio.onObsalioNewToken(token)
    }
}
