/*
 * Handles HMS SMS-retriever broadcasts by inspecting the intent extras. A status parcelable under
 * the EXTRA_STATUS key decides whether the message text under EXTRA_SMS_MESSAGE is read at all.
 * The outcome is reported only through debug log lines tagged "TAG".
 */
package com.peldelia.retriever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.client.Status;

public final class HuaweiSmsBroadCast extends BroadcastReceiver {
    private SmsReceiverListener smsBroadcastReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("TAG", "init");
        // A null intent, or an intent without extras, ends processing without any further logging.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle != null) {
            Status status = (Status) bundle.getParcelable("com.huawei.hms.auth.api.phone.EXTRA_STATUS");
            // Boxing the code lets a missing Status fall through as null instead of throwing. Only
            // status code 0 counts as success; any other code is dropped silently.
            Integer statusCode = status != null ? status.getStatusCode() : null;
            if (statusCode != null && statusCode == 0) {
                Log.d("TAG", "SUCCESS");
                // The message is read only when that key is present and its receipt is logged
                // only when non-null.
                if (bundle.containsKey("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE")) {
                    String message = bundle.getString("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    if (message != null) {
                        Log.d("TAG", "SMS message received");
                    }
                }
            }
        }
    }

    public interface SmsReceiverListener {
    }
}
