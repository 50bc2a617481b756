// Stand-in for Huawei HMS Analytics' HiAnalyticsInstance (com.huawei.hms:hianalytics), not served here.
package com.huawei.hms.analytics;

public class HiAnalyticsInstance {

    HiAnalyticsInstance() {
    }
}
