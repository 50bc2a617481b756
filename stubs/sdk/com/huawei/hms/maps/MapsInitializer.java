// Stand-in for Huawei HMS Map Kit's MapsInitializer (com.huawei.hms:maps), not served here.
package com.huawei.hms.maps;

public final class MapsInitializer {

    private static String apiKey;

    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
