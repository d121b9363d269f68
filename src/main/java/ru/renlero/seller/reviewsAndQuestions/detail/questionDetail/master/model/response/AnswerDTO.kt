/*
 * Describes one answer: its author and usefulness as nested objects, publication and rejection
 * flags, ids and text. Only publishedAt may be null.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class AnswerDTO(
    @Json(name = "id")
    val id: Int,
    @Json(name = "author")
    val author: AuthorDTO,
    @Json(name = "is_published")
    val isPublished: Boolean,
    @Json(name = "is_rejected")
    val isRejected: Boolean,
    @Json(name = "published_at")
    val publishedAt: LocalDateTime?,
    @Json(name = "question_id")
    val questionId: Int,
    @Json(name = "sku")
    val sku: Int,
    @Json(name = "text")
    val text: String,
    @Json(name = "usefulness")
    val usefulness: UsefulnessDTO
)
