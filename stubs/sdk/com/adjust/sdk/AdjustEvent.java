// Stand-in for the Adjust SDK's AdjustEvent (com.adjust.sdk:adjust-android), not served here.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {

    private final String eventToken;
    private Double revenue;
    private String currency;
    private final Map<String, String> callbackParameters = new LinkedHashMap<>();
    private final Map<String, String> partnerParameters = new LinkedHashMap<>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        // Any key and value are stored, even null or empty ones; the Adjust SDK drops such
        // parameters and logs an error.
        callbackParameters.put(key, value);
    }

    public void addPartnerParameter(String key, String value) {
        partnerParameters.put(key, value);
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    /** An event needs a non-empty event token. */
    public boolean isValid() {
        return eventToken != null && !eventToken.isEmpty();
    }

    /** BaseActivity and BaseFragment log the event through this. */
    @Override
    public String toString() {
        return "AdjustEvent{token=" + eventToken + ", revenue=" + revenue + " " + currency
                + ", callbackParameters=" + callbackParameters + ", partnerParameters=" + partnerParameters + "}";
    }
}
