/*
 * Wraps one QuestionDetailDTO, read from the JSON key "questions", in the property question.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionDetailResponse(
    @Json(name = "questions") val question: QuestionDetailDTO,
)
