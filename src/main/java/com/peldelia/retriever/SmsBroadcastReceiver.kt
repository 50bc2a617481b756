/*
 * Relays SMS User Consent broadcasts from the SMS Retriever API to a single listener. Only
 * SMS_RETRIEVED_ACTION is handled. A SUCCESS status passes the consent intent on, TIMEOUT calls
 * onTimeout, and any other status is ignored. A listener has to be set before either of those two
 * statuses arrives.
 */
package com.peldelia.retriever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
    private var smsBroadcastReceiverListener: SmsListener? = null

    fun setSmsBroadcastReceiverListener(smsBroadcastReceiverListener: SmsListener?) {
        this.smsBroadcastReceiverListener = smsBroadcastReceiverListener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            val status = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // The consent intent is read as nullable, which is why onConsentIntent accepts
                    // Intent?.
                    val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    smsBroadcastReceiverListener!!.onConsentIntent(consentIntent)
                }

                CommonStatusCodes.TIMEOUT -> {
                    smsBroadcastReceiverListener!!.onTimeout()
                }
            }
        }
    }

    interface SmsListener {
        fun onConsentIntent(intent: Intent?)

        fun onTimeout()
    }

}
