/*
 * Holds a company id, a numeric question id and an answer text, all required, which Moshi
 * serializes under snake_case keys.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendAnswerRequest(
    @Json(name = "company_id")
    val companyId: String,
    @Json(name = "question_id")
    val questionId: Int,
    @Json(name = "text")
    val text: String
)
