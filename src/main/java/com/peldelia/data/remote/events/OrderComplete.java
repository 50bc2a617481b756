/*
 * Order completion event. Setters fill the payment method, item count, total and discount amounts
 * and a later-order flag, each written under its short key, and eventCode returns the fixed
 * EVENT_CODE.
 */
package com.peldelia.data.remote.events;

import com.obsalio.ObsalioEvent;

import com.obsalio.serialization.FieldName;

public class OrderComplete extends ObsalioEvent {

    @FieldName(value = "ea")
    private String paymentMethod;

    /**
     * "ec" and "el" are the same keys that AddToBasket uses for its item count and price.
     */
    @FieldName(value = "ec")
    private Integer itemCount ;

    @FieldName(value = "el")
    private Double totalAmount ;

    /**
     * Boxed, so unset values stay null rather than false or 0.
     */
    @FieldName(value = "fg")
    private Boolean isLaterOrder ;

    @FieldName(value = "ep")
    private Double discountAmount ;

    private static final String EVENT_CODE = "dczja" ;
    @Override
    protected String eventCode() {
        return EVENT_CODE ;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setIsLaterOrder(Boolean laterOrder) {
        isLaterOrder = laterOrder;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
