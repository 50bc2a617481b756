package com.peldelia.data.remote.request

import e9.c_2

/**
 * Identifies a survey by id; create forwards it to the constructor unchanged.
 */
data class SurveyRequest(@field:c_2("SurveyId") val surveyId: String) {
    companion object {
        fun create(surveyId: String): SurveyRequest {
            return SurveyRequest(surveyId)
        }
    }
}
