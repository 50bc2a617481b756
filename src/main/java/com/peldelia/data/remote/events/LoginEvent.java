/*
 * Login event carrying a user id and the UTM source, medium and campaign under "uid", "fl", "fo"
 * and "fp". RegisterEvent has the same keys and setters and differs only in EVENT_CODE. Each field
 * stays null until its setter is called.
 */
package com.peldelia.data.remote.events;

import com.obsalio.ObsalioEvent;

import com.obsalio.serialization.FieldName;

public class LoginEvent extends ObsalioEvent {
    private static final String EVENT_CODE = "n:cl" ;
    @Override
    protected String eventCode() {
        return EVENT_CODE ;
    }

    @FieldName(value = "uid")
    private String userId;

    @FieldName(value = "fl")
    private String utmSource ;

    @FieldName(value = "fo")
    private String utmMedium ;

    @FieldName(value = "fp")
    private String utmCampaign ;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }
}
