/*
 * Like TrackedAction without the action type: a short code and a path read under "sc" and "pt",
 * each null until set from outside the class.
 */
package com.obsalio;

import com.obsalio.serialization.FieldMarker;
import com.obsalio.serialization.FieldName;

public final class TrackedView extends BaseModel {

    @FieldMarker
    @FieldName("sc")
    private String shortCode;

    @FieldMarker
    @FieldName("pt")
    private String path;


    public final String getPath() {
        return this.path;
    }

    public final String getShortCode() {
        return this.shortCode;
    }
}
