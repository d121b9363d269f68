package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Комментарий к отзыву.
 */
@JsonClass(generateAdapter = true)
data class ReviewComment(
    /**
     * Автор комментария.
     */
    @Json(name = "author")
    val author: Author,
    /**
     * Автор родительского комментария.
     */
    @Json(name = "parent_author")
    val parentAuthor: Author? = null,
    /**
     * Дата и время создания комментария.
     */
    @Json(name = "created_at")
    val createdAt: LocalDateTime,
    /**
     * Количество дизлайков комментария.
     */
    @Json(name = "dislikes_amount")
    val dislikesAmount: Int,
    /**
     * Идентификатор комментария.
     */
    @Json(name = "id")
    val id: Long,
    /**
     * Идентификатор родительского комментария.
     */
    @Json(name = "parent_comment_id")
    val parentCommentId: Long,
    /**
     * Количество лайков комментария.
     */
    @Json(name = "likes_amount")
    val likesAmount: Int,
    /**
     * Текст комментария.
     */
    @Json(name = "text")
    val text: String,
    /**
     * Является ли комментарий вашим.
     */
    @Json(name = "is_owner")
    val isOwner: Boolean,
    /**
     * Является ли комментарий официальным.
     */
    @Json(name = "is_official")
    val isOfficial: Boolean,
    /**
     * Список дочерних комментариев — ответы на этот комментарий.
     */
    @Json(name = "comments")
    val comments: List<ReviewComment>? = null,
) {
    /**
     * Автор комментария.
     */
    @JsonClass(generateAdapter = true)
    data class Author(
        /**
         * Ссылка на аватар автора.
         */
        @Json(name = "avatar_uri")
        val avatarUri: String,
        /**
         * Идентификатор автора.
         */
        @Json(name = "guid")
        val guid: String,
        /**
         * Имя автора.
         */
        @Json(name = "name")
        val name: String,
    )
}
