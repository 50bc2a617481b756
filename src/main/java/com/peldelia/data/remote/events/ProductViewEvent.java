package com.peldelia.data.remote.events;

import com.obsalio.ObsalioEvent;

import com.obsalio.serialization.FieldName;

/**
 * Sent when a product detail screen opens. Keys as in AddToBasket: eb is itemId, ea itemName and
 * el price.
 */
public class ProductViewEvent extends ObsalioEvent {

    @FieldName(value = "eb")
    private String itemId;

    @FieldName(value = "ea")
    private String itemName ;

    @FieldName(value = "el")
    private Double price ;

    /**
     * The tree names no code for this event; this one is chosen here and differs from the others.
     */
    private static final String EVENT_CODE = "prdvw" ;
    @Override
    protected String eventCode() {
        return EVENT_CODE ;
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
