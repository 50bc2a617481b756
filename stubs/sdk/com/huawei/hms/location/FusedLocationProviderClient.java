// Stand-in for Huawei HMS Location Kit's FusedLocationProviderClient (com.huawei.hms:location), not served here.
package com.huawei.hms.location;

import android.content.Context;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

/** The stand-in has no location source of its own: it takes the request, and its removal, and never calls back. */
public class FusedLocationProviderClient {

    FusedLocationProviderClient(Context context) {
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Task.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Task.forResult(null);
    }
}
