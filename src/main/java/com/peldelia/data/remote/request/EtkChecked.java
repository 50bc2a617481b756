/*
 * Immutable request body carrying one boolean that Gson writes under the JSON key "EtkStatus".
 * Equals, hashCode and toString all derive from that single field, so two instances with the same
 * flag compare equal and hash alike.
 */
package com.peldelia.data.remote.request;

import com.google.gson.annotations.SerializedName;

public final class EtkChecked {
    @SerializedName("EtkStatus")
    private final boolean etkStatus;

    @Override
    public String toString() {
        return "EtkChecked(etkStatus=" + this.etkStatus + ')';
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, which keeps hashCode
        // consistent with equals.
        int result = Boolean.hashCode(this.etkStatus);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EtkChecked) {
                EtkChecked checked = (EtkChecked)other;
                if (this.etkStatus == checked.etkStatus) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public EtkChecked(boolean etkStatus) {
        this.etkStatus = etkStatus;
    }
}
