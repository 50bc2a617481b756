// Stand-in for Huawei AppGallery Connect's AGConnectOptions (com.huawei.agconnect:agconnect-core), not served here.
package com.huawei.agconnect;

public class AGConnectOptions {

    /** Null: no agconnect-services file is bundled. */
    public String getString(String path) {
        return null;
    }
}
