// Stand-in for the Obsalio SDK's Obsalio entry point (com.obsalio), not served here.
package com.obsalio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps what it is given: the configuration and the push messages handed to it
 * (getReceivedPushMessages); events are sent nowhere. A push message is Obsalio's when its data
 * carries the key "obsalio".
 */
public final class Obsalio {

    private static final String PUSH_DATA_KEY = "obsalio";

    private static ObsalioConfiguration configuration;
    private static boolean popupPresentationEnabled;
    private static String pushToken;
    private static final List<Object> receivedPushMessages = Collections.synchronizedList(new ArrayList<>());

    private Obsalio() {
    }

    public static void init(ObsalioConfiguration obsalioConfiguration) {
        configuration = obsalioConfiguration;
    }

    public static void sendEvent(ObsalioEvent event) {
    }

    public static void enablePopupPresentation() {
        popupPresentationEnabled = true;
    }

    public static boolean isObsalioRemoteMessage(com.google.firebase.messaging.RemoteMessage message) {
        return message.getData().containsKey(PUSH_DATA_KEY);
    }

    public static void onObsalioPushMessageReceived(com.google.firebase.messaging.RemoteMessage message) {
        receivedPushMessages.add(message);
    }

    public static void onObsalioPushMessageReceived(com.huawei.hms.push.RemoteMessage message) {
        receivedPushMessages.add(message);
    }

    public static List<Object> getReceivedPushMessages() {
        synchronized (receivedPushMessages) {
            return new ArrayList<>(receivedPushMessages);
        }
    }

    public static void onObsalioNewToken(String token) {
        pushToken = token;
    }
}
