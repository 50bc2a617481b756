// Stand-in for Huawei HMS Location Kit's LocationSettingsResponse (com.huawei.hms:location), not served here.
package com.huawei.hms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
