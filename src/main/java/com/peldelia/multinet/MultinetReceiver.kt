/*
 * Adapts the MultiPaySdkReceiver callbacks by passing each received token and each close event
 * straight to the listener given at construction.
 */
package com.peldelia.multinet

import com.dalvobex.multipaysdk.receiver.MultiPaySdkReceiver
import app.multipay.listener.MultipaySdkListener

/**
 * A null listener is allowed, in which case both events are silently dropped.
 */
class MultinetReceiver(private val multipaySdkListener: MultipaySdkListener?) : MultiPaySdkReceiver() {
    override fun onTokenReceived(token: String) {
        multipaySdkListener?.onTokenReceived(token)
    }

    override fun onClosed() {
        multipaySdkListener?.onClosed()
    }
}
