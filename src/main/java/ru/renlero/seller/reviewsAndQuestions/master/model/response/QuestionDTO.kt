/*
 * Describes one question in a list response: counts, ids, author, product, status, usefulness,
 * share link, text and publication time. All eleven properties are non-null, so reading fails when
 * any key is missing or null. publishedAt is a LocalDateTime, for which Moshi has no built-in
 * adapter, so one must be registered on the Moshi instance.
 */
package ru.renlero.seller.reviewsAndQuestions.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDateTime

import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionAuthorDTO
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionProductDTO
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionStatusDTO
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionUsefulnessDTO

/**
 * id, sku and answersTotalCount are Int, so a JSON number outside the Int range cannot be read
 * into them.
 */
@JsonClass(generateAdapter = true)
data class QuestionDTO(
    @Json(name = "answers_total_count")
    val answersTotalCount: Int,
    @Json(name = "author")
    val author: QuestionAuthorDTO,
    @Json(name = "id")
    val id: Int,
    @Json(name = "is_answerable")
    val isAnswerable: Boolean,
    @Json(name = "product")
    val product: QuestionProductDTO,
    @Json(name = "published_at")
    val publishedAt: LocalDateTime,
    @Json(name = "question_status")
    val questionStatus: QuestionStatusDTO,
    @Json(name = "share_url")
    val shareUrl: String,
    @Json(name = "sku")
    val sku: Int,
    @Json(name = "text")
    val text: String,
    @Json(name = "usefulness")
    val usefulness: QuestionUsefulnessDTO
)
