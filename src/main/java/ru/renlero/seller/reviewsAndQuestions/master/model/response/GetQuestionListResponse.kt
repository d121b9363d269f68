/*
 * Response page with a required has_next flag, a required pagination_last_id string and the
 * question list, whose adapter is requested with the SkipBadElements qualifier.
 */
package ru.renlero.seller.reviewsAndQuestions.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class GetQuestionListResponse(
    @Json(name = "has_next")
    val hasNext: Boolean,
    @Json(name = "pagination_last_id")
    val paginationLastId: String,
    @SkipBadElements
    @Json(name = "questions")
    val questions: List<QuestionDTO>
)
