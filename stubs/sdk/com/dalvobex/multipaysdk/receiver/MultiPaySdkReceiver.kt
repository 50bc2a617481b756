// Stand-in for the Multipay SDK's MultiPaySdkReceiver (com.dalvobex.multipaysdk), not served here.
package com.dalvobex.multipaysdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Passes on a broadcast: one carrying a "token" extra as onTokenReceived, any other as onClosed.
 * The stand-in SDK sends no such broadcast itself; only a test's own broadcast reaches it.
 */
abstract class MultiPaySdkReceiver : BroadcastReceiver() {

    abstract fun onTokenReceived(token: String)

    abstract fun onClosed()

    override fun onReceive(context: Context, intent: Intent) {
        val token = intent.getStringExtra("token")
        if (token != null) onTokenReceived(token) else onClosed()
    }
}
