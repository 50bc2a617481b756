/*
 * ObsalioUser subclass that adds a dealer value under the key "jx".
 */
package com.peldelia.data.remote.events;

import com.obsalio.ObsalioUser;
import com.obsalio.internal.Optional;

import com.obsalio.serialization.FieldName;

public class MyObsalioUser extends ObsalioUser {
    @FieldName("jx")
    private Optional<String> dealer;

    /**
     * Wraps the argument, null included, with Optional.fromNullable. Before any call the field
     * itself is null.
     */
    public void setDealer(String dealer) {
        this.dealer = Optional.fromNullable(dealer);
    }
}
