// Stand-in for the Adjust SDK's Adjust entry point (com.adjust.sdk:adjust-android), not served here.
package com.adjust.sdk;

public final class Adjust {

    private static AdjustConfig config;
    private static boolean resumed;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /** The stand-in sends the event nowhere. */
    public static void trackEvent(AdjustEvent event) {
    }
}
