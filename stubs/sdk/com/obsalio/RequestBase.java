// Stand-in for the Obsalio SDK's RequestBase (com.obsalio), not served here.
package com.obsalio;

public abstract class RequestBase {

    private final int requestType;

    protected RequestBase(int requestType) {
        this.requestType = requestType;
    }

    public abstract Class<? extends ResponseBase> getResponseClass();

    protected abstract String path();
}
