/*
 * Holds an answer id written under the key Id; the companion create simply calls the constructor
 * with it.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class FaqAnswerRequest(@field:SerializedName("Id") val answerId: String) {
    companion object {
        fun create(answerId: String): FaqAnswerRequest {
            return FaqAnswerRequest(answerId)
        }
    }
}
