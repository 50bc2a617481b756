/*
 * Request to "/coupon/fetch" that sends page and max under the keys "page" and "max". Its reply is
 * parsed as ResponseFetchCoupons.
 */
package com.obsalio;

import com.obsalio.serialization.FieldMarker;
import com.obsalio.serialization.FieldName;

public final class RequestFetchCoupons extends RequestBase {

    @FieldMarker
    @FieldName("page")
    private final int page;

    @FieldMarker
    @FieldName("max")
    private final int max;


    public final int getMax() {
        return this.max;
    }

    public final int getPage() {
        return this.page;
    }

    @Override
    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseFetchCoupons.class;
    }

    @Override
    protected String path() {
        return "/coupon/fetch";
    }

    /**
     * Both numbers are stored as given, with no range check, and cannot change afterwards because
     * the fields are final. Passes 3 to RequestBase.
     */
    public RequestFetchCoupons(final int page, final int max) {
        super(3);
        this.page = page;
        this.max = max;
    }

}
