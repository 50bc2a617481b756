/*
 * Reply to the coupon fetch, holding the coupon details read from the key "cps".
 */
package com.obsalio;

import com.obsalio.data.NMCouponDetail;

import com.obsalio.serialization.FieldMarker;
import com.obsalio.serialization.FieldName;

import java.util.List;

public final class ResponseFetchCoupons extends ResponseBase {

    @FieldMarker
    @FieldName("cps")
    private List<NMCouponDetail> coupons;


    /**
     * Returns the stored list itself, which is null while nothing has set the field.
     */
    public final List<NMCouponDetail> getCoupons() {
        return this.coupons;
    }
}
