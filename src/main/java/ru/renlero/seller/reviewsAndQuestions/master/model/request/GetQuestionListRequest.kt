/*
 * Carries a question list request body: a required QuestionFilterDTO under "filter" and two
 * nullable strings under "pagination_last_id" and "last_published_at", read and written by the
 * paired adapter.
 */
package ru.renlero.seller.reviewsAndQuestions.master.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionFilterDTO

@JsonClass(generateAdapter = true)
data class GetQuestionListRequest(

    @Json(name = "filter")
    val filter: QuestionFilterDTO,
    @Json(name = "pagination_last_id")
    val paginationLastId: String?,
    @Json(name = "last_published_at")
    val lastPublishedAt: String?
)
