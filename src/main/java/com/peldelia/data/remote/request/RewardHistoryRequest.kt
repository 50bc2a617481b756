/*
 * Carries IsUsed as a String rather than a Boolean; the companion create only forwards it to the
 * constructor.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class RewardHistoryRequest(@field:SerializedName("IsUsed") val isUsed: String) {
    companion object {
        fun create(isUsed: String): RewardHistoryRequest {
            return RewardHistoryRequest(isUsed)
        }
    }
}
