// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.android:facebook-core): keeps the events it is given.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AppEventsLogger {

    private static final List<String> LOGGED = new ArrayList<>();
    private static boolean activated;

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        activated = true;
    }

    public static boolean isActivated() {
        return activated;
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        LOGGED.add(eventName);
    }

    /** The names of the events logged so far, oldest first. */
    public static List<String> getLoggedEvents() {
        return LOGGED;
    }
}
