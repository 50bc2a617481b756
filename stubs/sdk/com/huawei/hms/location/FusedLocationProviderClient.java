// Stand-in for Huawei HMS Location Kit's FusedLocationProviderClient (com.huawei.hms:location), not served here.
package com.huawei.hms.location;

import android.content.Context;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the callbacks it is given; the stand-in has no location source of its own. */
public class FusedLocationProviderClient {

    private final Map<LocationCallback, LocationRequest> callbacks = new LinkedHashMap<>();

    FusedLocationProviderClient(Context context) {
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        callbacks.put(callback, request);
        return Task.forResult(null);
    }
}
