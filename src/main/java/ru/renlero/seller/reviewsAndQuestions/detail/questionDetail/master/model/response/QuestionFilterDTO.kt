/*
 * Filter read from a question response: search text, selected statuses and SKUs, where a missing
 * skus key yields an empty list.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionFilterDTO(
    @Json(name = "query") val query: String,
    @Json(name = "question_statuses") val questionStatuses: List<QuestionStatusDTO>,
    @Json(name = "skus") val skus: List<String> = emptyList()
)
