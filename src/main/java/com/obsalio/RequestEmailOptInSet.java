/*
 * Request that carries one "allowed" flag, sends it to "/user/setEmailSubscribeSdk" and has its
 * reply read as ResponseCategoryOptInList.
 */
package com.obsalio;

import com.obsalio.serialization.FieldMarker;
import com.obsalio.serialization.FieldName;

public final class RequestEmailOptInSet extends RequestBase {

    @FieldMarker
    @FieldName("allowed")
    private boolean allowed;


    public final boolean getAllowed() {
        return this.allowed;
    }

    public final void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    @Override
    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseCategoryOptInList.class;
    }

    @Override
    protected String path() {
        return "/user/setEmailSubscribeSdk";
    }

    /**
     * Passes 3 to RequestBase, the same value RequestFetchCoupons passes. setAllowed can still
     * change the flag afterwards.
     */
    public RequestEmailOptInSet(boolean allowed) {
        super(3);
        this.allowed = allowed;
    }
}
