// Stand-in for Huawei HMS Core's ResolvableApiException (com.huawei.hms:base), not served here.
package com.huawei.hms.common;

import android.app.Activity;
import android.content.IntentSender;

import com.huawei.hms.support.api.client.Status;

public class ResolvableApiException extends ApiException {

    public ResolvableApiException(Status status) {
        super(status);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        mStatus.startResolutionForResult(activity, requestCode);
    }
}
