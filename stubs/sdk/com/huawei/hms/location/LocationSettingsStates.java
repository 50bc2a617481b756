// Stand-in for Huawei HMS Location Kit's LocationSettingsStates (com.huawei.hms:location), not served here.
package com.huawei.hms.location;

public class LocationSettingsStates {

    LocationSettingsStates() {
    }
}
