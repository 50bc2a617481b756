/*
 * Event for showing a campaign page, carrying only the page name under "eb". eventCode returns the
 * fixed EVENT_CODE.
 */
package com.peldelia.data.remote.events;

import com.obsalio.ObsalioEvent;

import com.obsalio.serialization.FieldName;

public class ShowCampaignPage extends ObsalioEvent {

    @FieldName(value = "eb")
    private String pageName ;

    private static final String EVENT_CODE = "stmbp" ;
    @Override
    protected String eventCode() {
        return EVENT_CODE ;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
