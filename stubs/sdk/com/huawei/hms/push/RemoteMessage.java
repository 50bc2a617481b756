// Stand-in for Huawei HMS Push Kit's RemoteMessage (com.huawei.hms:push), not served here.
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
