// Stand-in for the Adjust SDK's OnDeferredDeeplinkResponseListener (com.adjust.sdk:adjust-android), not served here.
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeferredDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
