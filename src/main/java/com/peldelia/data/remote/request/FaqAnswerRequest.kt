package com.peldelia.data.remote.request

import e9.c_2

/**
 * Wraps one answer id; create adds nothing beyond the constructor.
 */
data class FaqAnswerRequest(@field:c_2("Id") val answerId: String) {
    companion object {
        fun create(answerId: String): FaqAnswerRequest {
            return FaqAnswerRequest(answerId)
        }
    }
}
