// Stand-in for Huawei AppGallery Connect's AGConnectCrash (com.huawei.agconnect:agconnect-crash), not served here.
package com.huawei.agconnect.crash;

public class AGConnectCrash {

    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private boolean crashCollectionEnabled;

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void enableCrashCollection(boolean enable) {
        crashCollectionEnabled = enable;
    }
}
