// Stand-in for Huawei HMS Core's HuaweiApiAvailability (com.huawei.hms:base), not served here.
package com.huawei.hms.api;

import android.content.Context;

/**
 * Reports HMS as missing unless a test calls setHuaweiMobileServicesAvailable(true).
 */
public class HuaweiApiAvailability {

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    private static volatile boolean available;

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public static void setHuaweiMobileServicesAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return available ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }
}
