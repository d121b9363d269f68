package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both ids are required strings. Neither may be null or absent when read.
 */
@JsonClass(generateAdapter = true)
data class DeleteAnswerRequest(
    @Json(name = "answer_id") val answerId: String,
    @Json(name = "company_id") val companyId: String
)
