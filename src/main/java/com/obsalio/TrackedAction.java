/*
 * Tracked action read under the keys "sc", "pt" and "at" and exposed through getters only. Nothing
 * in this class assigns the three fields, so each reads null until it is set from outside the
 * class.
 */
package com.obsalio;

import com.obsalio.serialization.FieldMarker;
import com.obsalio.serialization.FieldName;

public final class TrackedAction extends BaseModel {

    @FieldMarker
    @FieldName("sc")
    private String shortCode;

    @FieldMarker
    @FieldName("pt")
    private String path;

    @FieldMarker
    @FieldName("at")
    private Integer actionType;


    public final Integer getActionType() {
        return this.actionType;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getShortCode() {
        return this.shortCode;
    }
}
