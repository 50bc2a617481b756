// Stand-in for Huawei HMS Location Kit's SettingsClient (com.huawei.hms:location), not served here.
package com.huawei.hms.location;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

/** There are no device settings behind the stand-in, so every check succeeds. */
public class SettingsClient {

    SettingsClient(Context context) {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Task.forResult(new LocationSettingsResponse());
    }
}
