/*
 * Reply holding the remote configuration as a map from key to RemoteConfigEntry, plus the ids read
 * from "abTestId" and "abTestOptionId".
 */
package com.obsalio;

import com.obsalio.serialization.FieldMarker;
import com.obsalio.serialization.FieldName;

import java.util.HashMap;

public class ResponseRemoteConfig extends ResponseBase {

    @FieldMarker
    @FieldName("data")
    private final HashMap<String, RemoteConfigEntry> data = new HashMap<>();


    /**
     * Returns the live map, not a copy, so changes a caller makes are seen by every later reader.
     */
    public final HashMap<String, RemoteConfigEntry> getData() {
        return this.data;
    }

    @FieldMarker
    @FieldName("abTestId")
    private Integer abTestId;


    public final Integer getAbTestId() {
        return this.abTestId;
    }

    @FieldMarker
    @FieldName("abTestOptionId")
    private Integer abTestOptionId;


    public final Integer getAbTestOptionId() {
        return this.abTestOptionId;
    }
}
