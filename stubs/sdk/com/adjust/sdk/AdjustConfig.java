// Stand-in for the Adjust SDK's AdjustConfig (com.adjust.sdk:adjust-android), not served here.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    /**
     * Only the production constant is declared here; the Adjust SDK also offers
     * ENVIRONMENT_SANDBOX.
     */
    public static final String ENVIRONMENT_PRODUCTION = "production";

    private final Context context;
    private final String appToken;
    private final String environment;
    private String defaultTracker;
    private LogLevel logLevel;
    private OnDeferredDeeplinkResponseListener onDeferredDeeplinkResponseListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setDefaultTracker(String defaultTracker) {
        this.defaultTracker = defaultTracker;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnDeferredDeeplinkResponseListener(OnDeferredDeeplinkResponseListener listener) {
        this.onDeferredDeeplinkResponseListener = listener;
    }
}
