/*
 * Handles HMS pushes and token refreshes by passing everything to Obsalio. Unlike the Firebase
 * service, there is no Obsalio check and no local notification, so a non-Obsalio message is also
 * handed to Obsalio.
 */
package com.peldelia.push

import android.app.NotificationManager
import android.util.Log
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.obsalio.Obsalio
import com.peldelia.utils.PreferenceStore

/**
 * HMS counterpart of the Firebase service. Every message is handed to Obsalio and none is shown
 * locally.
 */
class HuaweiPushService : HmsMessageService() {

    private val notificationManager: NotificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.e("grkm","huawei push")
        Obsalio.onObsalioPushMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val preferenceStore = PreferenceStore(applicationContext)
        // The token is stored before Obsalio is told, as in the Firebase service, so both push
        // providers save the token the same way.
        preferenceStore.setDeviceToken(token)
        Obsalio.onObsalioNewToken(token)
    }

    companion object
}
