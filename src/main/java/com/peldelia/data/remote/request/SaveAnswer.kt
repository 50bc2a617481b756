package com.peldelia.data.remote.request

import com.peldelia.data.remote.SaveAnswerModel

import e9.c_2

import java.util.ArrayList

/**
 * answerList must be a mutable ArrayList; the same instance is stored, not copied.
 */
data class SaveAnswer(
        @field:c_2("SurveyId") val surveyId: String,
        @field:c_2("Answer") val answerList: ArrayList<SaveAnswerModel>) {
    companion object {
        fun create(surveyId: String, answerList: ArrayList<SaveAnswerModel>): SaveAnswer {
            return SaveAnswer(surveyId, answerList)
        }
    }
}
