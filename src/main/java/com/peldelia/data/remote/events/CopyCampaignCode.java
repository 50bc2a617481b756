/*
 * Event recording a copied campaign coupon. Setters fill the campaign title and the coupon, which
 * are written under "ea" and "eb", and eventCode returns the fixed EVENT_CODE.
 */
package com.peldelia.data.remote.events;

import com.obsalio.ObsalioEvent;

import com.obsalio.serialization.FieldName;

public class CopyCampaignCode extends ObsalioEvent {

    @FieldName(value = "ea")
    private String campaignTitle ;

    @FieldName(value = "eb")
    private String coupon;

    private static final String EVENT_CODE = "ldeze" ;
    @Override
    protected String eventCode() {
        return EVENT_CODE ;
    }

    public void setCampaignTitle(String campaignTitle) {
        this.campaignTitle = campaignTitle;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }
}
