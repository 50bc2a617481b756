/*
 * Analytics event for adding an item to the basket. Callers fill the fields through setters, and
 * each field is written under its short @FieldName key. eventCode returns the fixed EVENT_CODE for
 * this event type.
 */
package com.peldelia.data.remote.events;

import com.obsalio.ObsalioEvent;

import com.obsalio.serialization.FieldName;

public class AddToBasket extends ObsalioEvent {

    @FieldName(value = "eb")
    private String itemId;

    @FieldName(value = "ea")
    private String itemName ;

    @FieldName(value = "ee")
    private String dealerCode ;

    /**
     * Count, price and both flags are boxed, so a field that is never set stays null instead of
     * reading as 0 or false.
     */
    @FieldName(value = "ec")
    private Integer itemCount ;

    @FieldName(value = "el")
    private Double price ;

    @FieldName(value = "fg")
    private Boolean isBundle ;

    @FieldName(value = "fh")
    private Boolean isOnOdemeli ;

    private static final String EVENT_CODE = "hdyhj" ;
    @Override
    protected String eventCode() {
        return EVENT_CODE ;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setIsBundle(Boolean bundle) {
        isBundle = bundle;
    }

    public void setIsOnOdemeli(Boolean onOdemeli) {
        isOnOdemeli = onOdemeli;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
