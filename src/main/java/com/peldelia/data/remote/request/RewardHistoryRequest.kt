package com.peldelia.data.remote.request

import e9.c_2

/**
 * isUsed is a String, not a Boolean; create passes it unchanged.
 */
data class RewardHistoryRequest(@field:c_2("IsUsed") val isUsed: String) {
    companion object {
        fun create(isUsed: String): RewardHistoryRequest {
            return RewardHistoryRequest(isUsed)
        }
    }
}
