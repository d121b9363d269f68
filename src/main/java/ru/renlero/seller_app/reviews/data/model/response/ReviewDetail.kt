/*
 * Describes one review as it arrives in JSON, with nested types for its author, question answers,
 * photos, product and videos. Moshi maps each snake_case key to its property through the @Json
 * names, and reads the whole tree through generated adapters.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Every property is non-nullable and has no default, so the generated adapter fails the parse when
 * any of the fourteen keys is absent or null; empty lists are accepted. createdAt needs a
 * LocalDateTime adapter registered on the Moshi instance, since Moshi has none built in for
 * java.time types.
 */
@JsonClass(generateAdapter = true)
data class ReviewDetail(
    @Json(name = "author")
    val author: Author,
    @Json(name = "context_question_answers")
    val contextQuestionsAnswers: List<ContextQuestionAnswer>,
    @Json(name = "created_at")
    val createdAt: LocalDateTime,
    @Json(name = "dislikes_amount")
    val dislikesAmount: Int,
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "is_commentable")
    val isCommentable: Boolean,
    @Json(name = "likes_amount")
    val likesAmount: Int,
    @Json(name = "photos")
    val photos: List<Photo>,
    @Json(name = "product")
    val product: Product,
    @Json(name = "rating")
    val rating: Int,
    @Json(name = "review_url")
    val reviewUrl: String,
    @Json(name = "status")
    val status: ReviewStatus,
    @Json(name = "text")
    val text: ReviewsTextResponse,
    @Json(name = "videos")
    val videos: List<Video>,
) {
    /**
     * Each nested type gets its own generated adapter, which the parent adapter reaches through
     * Moshi; all of its fields are required in the same way.
     */
    @JsonClass(generateAdapter = true)
    data class Author(
        @Json(name = "avatar_uri")
        val avatarUri: String,
        @Json(name = "guid")
        val guid: String,
        @Json(name = "name")
        val name: String,
    )

    @JsonClass(generateAdapter = true)
    data class ContextQuestionAnswer(
        @Json(name = "answer")
        val answer: String,
        @Json(name = "question")
        val question: String,
    )

    @JsonClass(generateAdapter = true)
    data class Photo(
        @Json(name = "height")
        val height: Int,
        @Json(name = "width")
        val width: Int,
        @Json(name = "url")
        val url: String,
    )

    @JsonClass(generateAdapter = true)
    data class Product(
        @Json(name = "item_article")
        val itemArticle: String,
        @Json(name = "item_sku")
        val itemSku: String,
        @Json(name = "item_title")
        val itemTitle: String,
        @Json(name = "item_url")
        val itemUrl: String,
        @Json(name = "item_id")
        val itemId: Long,
    )

    @JsonClass(generateAdapter = true)
    data class Video(
        @Json(name = "height")
        val height: Int,
        @Json(name = "width")
        val width: Int,
        @Json(name = "preview_url")
        val previewUrl: String,
        @Json(name = "short_video_preview")
        val shortVideoPreview: String,
        @Json(name = "upload_id")
        val uploadId: String,
        @Json(name = "url")
        val url: String,
    )
}
