// Stand-in for Huawei AppGallery Connect's AGConnectInstance (com.huawei.agconnect:agconnect-core), not served here.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectInstance {

    private static AGConnectInstance instance;

    private final Context context;

    private AGConnectInstance(Context context) {
        this.context = context;
    }

    /** Null until initialize has run. */
    public static AGConnectInstance getInstance() {
        return instance;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new AGConnectInstance(context);
        }
    }
}
