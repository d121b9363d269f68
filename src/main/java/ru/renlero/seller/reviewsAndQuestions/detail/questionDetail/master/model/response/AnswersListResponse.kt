/*
 * Holds a list of AnswerDTO, a has_next flag and a pagination_last_id string, and its generated
 * adapter requires all three keys.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswersListResponse(
    @Json(name = "answers")
    val answers: List<AnswerDTO>,
    @Json(name = "has_next")
    val hasNext: Boolean,
    @Json(name = "pagination_last_id")
    val paginationLastId: String
)
