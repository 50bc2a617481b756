/*
 * Event for showing a category, carrying only its name under "ea", which is null until
 * setCategoryName is called. eventCode returns the fixed EVENT_CODE.
 */
package com.peldelia.data.remote.events;

import com.obsalio.ObsalioEvent;

import com.obsalio.serialization.FieldName;

public class ShowCategory extends ObsalioEvent {

    @FieldName(value = "ea")
    private String categoryName;

    private static final String EVENT_CODE = "tslnd" ;
    @Override
    protected String eventCode() {
        return EVENT_CODE ;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
