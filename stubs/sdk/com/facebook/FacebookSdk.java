// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core): an ad-measurement service, not called here.
package com.facebook;

public final class FacebookSdk {

    private static boolean autoLogAppEventsEnabled;

    private FacebookSdk() {
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }
}
