/*
 * Holds one question's details, every field required, mapping snake_case JSON keys such as
 * "is_answerable" and "published_at" to camelCase properties.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * publishedAt is a LocalDateTime, so the Moshi instance in use must be able to adapt that type.
 */
@JsonClass(generateAdapter = true)
data class QuestionDetailDTO(
    @Json(name = "author") val author: QuestionAuthorDTO,
    @Json(name = "id") val id: Int,
    @Json(name = "is_answerable") val isAnswerable: Boolean,
    @Json(name = "product") val product: QuestionProductDTO,
    @Json(name = "published_at") val publishedAt: LocalDateTime,
    @Json(name = "share_url") val shareUrl: String,
    @Json(name = "sku") val sku: Int,
    @Json(name = "text") val text: String,
    @Json(name = "usefulness") val usefulness: QuestionUsefulnessDTO,
)
