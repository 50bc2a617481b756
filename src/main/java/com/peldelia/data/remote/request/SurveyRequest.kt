/*
 * Holds a survey id under the key SurveyId; the companion create just calls the constructor with
 * it.
 */
package com.peldelia.data.remote.request

import com.google.gson.annotations.SerializedName

data class SurveyRequest(@field:SerializedName("SurveyId") val surveyId: String) {
    companion object {
        fun create(surveyId: String): SurveyRequest {
            return SurveyRequest(surveyId)
        }
    }
}
