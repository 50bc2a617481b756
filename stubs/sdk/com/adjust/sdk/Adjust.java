// Stand-in for the Adjust SDK's Adjust entry point (com.adjust.sdk:adjust-android), not served here.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {

    private static AdjustConfig config;
    private static boolean resumed;
    private static final List<AdjustEvent> trackedEvents = Collections.synchronizedList(new ArrayList<>());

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

    /** Keeps every valid event it is given; getTrackedEvents hands them back. */
    public static void trackEvent(AdjustEvent event) {
        if (event != null && event.isValid()) {
            trackedEvents.add(event);
        }
    }

    public static List<AdjustEvent> getTrackedEvents() {
        synchronized (trackedEvents) {
            return new ArrayList<>(trackedEvents);
        }
    }
}
