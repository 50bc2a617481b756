// Stand-in for Huawei HMS Location Kit's LocationCallback (com.huawei.hms:location), not served here.
package com.huawei.hms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
