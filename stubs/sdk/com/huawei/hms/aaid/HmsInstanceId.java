// Stand-in for Huawei Push Kit's HmsInstanceId (com.huawei.hms:push), not served here.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** No push service runs here, so no token is issued now; one would arrive through onNewToken. */
    public String getToken(String appId, String scope) {
        return "";
    }
}
