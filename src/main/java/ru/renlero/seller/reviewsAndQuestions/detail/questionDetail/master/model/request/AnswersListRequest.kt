/*
 * Request body for the answers-list call; Moshi names the fields pagination_last_id and
 * question_id, and only the cursor may be null.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswersListRequest(
    @Json(name = "pagination_last_id") val paginationLastId: String?,
    @Json(name = "question_id") val questionId: Int
)
