/*
 * Packages a survey id together with its list of answer models into one body keyed SurveyId and
 * Answer.
 */
package com.peldelia.data.remote.request

import com.peldelia.data.remote.SaveAnswerModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SaveAnswer(
        @field:SerializedName("SurveyId") val surveyId: String,
        @field:SerializedName("Answer") val answerList: ArrayList<SaveAnswerModel>) {
    companion object {
        /**
         * Hands the caller's ArrayList straight to the constructor, so later changes to that list
         * before serialization show up in the request.
         */
        fun create(surveyId: String, answerList: ArrayList<SaveAnswerModel>): SaveAnswer {
            return SaveAnswer(surveyId, answerList)
        }
    }
}
