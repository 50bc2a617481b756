// Stand-in for Huawei AppGallery Connect's AGConnectOptionsBuilder (com.huawei.agconnect:agconnect-core), not served here.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectOptionsBuilder {

    /** The options of the app's agconnect-services file; here there is none, so every key is absent. */
    public AGConnectOptions build(Context context) {
        return new AGConnectOptions();
    }
}
