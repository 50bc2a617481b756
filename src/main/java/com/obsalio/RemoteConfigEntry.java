/*
 * One remote configuration value, read under the keys "type" and "value". getType turns the stored
 * type text into a RemoteConfigEntryType.
 */
package com.obsalio;

import com.obsalio.data.RemoteConfigEntryType;

import com.obsalio.serialization.FieldMarker;
import com.obsalio.serialization.FieldName;

public final class RemoteConfigEntry {

    @FieldMarker
    @FieldName("type")
    private final String _type;


    public final RemoteConfigEntryType getType() {
        RemoteConfigEntryType type;
        // Matching is exact and case-sensitive, so "string" and the constructor's empty string
        // both fall to UNDEFINED.
        switch(this._type) {
            case "STRING":
                type = RemoteConfigEntryType.STRING;
                break;
            case "NUMBER":
                type = RemoteConfigEntryType.NUMBER;
                break;
            case "BOOLEAN":
                type = RemoteConfigEntryType.BOOLEAN;
                break;
            default:
                type = RemoteConfigEntryType.UNDEFINED;
        }

        return type;
    }

    @FieldMarker
    @FieldName("value")
    private final Object value;


    public final Object getValue() {
        return this.value;
    }




    /**
     * Both fields start as empty strings, so an entry built here reports UNDEFINED and holds an
     * empty-string value.
     */
    public RemoteConfigEntry() {
        this._type = "";
        this.value = "";
    }
}
