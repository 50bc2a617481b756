// Stand-in for Huawei HMS Analytics' HiAnalyticsTools (com.huawei.hms:hianalytics), not served here.
package com.huawei.hms.analytics;

public final class HiAnalyticsTools {

    private static boolean logEnabled;

    private HiAnalyticsTools() {
    }

    public static void enableLog() {
        logEnabled = true;
    }
}
