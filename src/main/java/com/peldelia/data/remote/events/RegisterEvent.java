/*
 * Registration event with the same user id and UTM fields, keys and setters as LoginEvent; only
 * EVENT_CODE differs. Each String field is set on its own through its setter and stays null until
 * then.
 */
package com.peldelia.data.remote.events;

import com.obsalio.ObsalioEvent;

import com.obsalio.serialization.FieldName;

public class RegisterEvent extends ObsalioEvent {
    private static final String EVENT_CODE = "n:rg" ;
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
