/*
 * Keeps a location-settings state object and a result status from the HMS location API side by
 * side, so one piece of code can store both and another can read them later; nothing is checked.
 */
package app.location2;

import com.huawei.hms.location.LocationSettingsStates;
import com.huawei.hms.support.api.client.Status;

/**
 * 位置设置状态与结果状态暂存
 *
 */
public class LocationSettingsHolder {
    private LocationSettingsStates locationSettingsStates;
    private Status status;

    public Status getStatus() {
        return status;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return locationSettingsStates;
    }

    public void setLocationSettingsStates(LocationSettingsStates locationSettingsStates) {
        this.locationSettingsStates = locationSettingsStates;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
