/*
 * Response model for one comment on a review, mapped from snake_case JSON keys. comments holds
 * nested ReviewComment values, so replies form a tree of any depth. Only parentAuthor and comments
 * may be missing and default to null. createdAt is a LocalDateTime, so the Moshi instance must
 * have an adapter registered for that type.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ReviewComment(
    @Json(name = "author") val author: Author,
    @Json(name = "parent_author") val parentAuthor: Author? = null,
    @Json(name = "created_at") val createdAt: LocalDateTime,
    @Json(name = "dislikes_amount") val dislikesAmount: Int,
    @Json(name = "id") val id: Long,
    @Json(name = "parent_comment_id") val parentCommentId: Long,
    @Json(name = "likes_amount") val likesAmount: Int,
    @Json(name = "text") val text: String,
    @Json(name = "is_owner") val isOwner: Boolean,
    @Json(name = "is_official") val isOfficial: Boolean,
    @Json(name = "is_published") val isPublished: Boolean,
    @Json(name = "is_rejected") val isRejected: Boolean,
    @Json(name = "comments") val comments: List<ReviewComment>? = null,
) {
    /**
     * The author of a comment or of its parent comment. All three string fields are required and
     * non-null.
     */
    @JsonClass(generateAdapter = true)
    data class Author(
        @Json(name = "avatar_uri") val avatarUri: String,
        @Json(name = "guid") val guid: String,
        @Json(name = "name") val name: String,
    )
}
