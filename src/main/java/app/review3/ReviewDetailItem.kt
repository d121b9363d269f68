/*
 * Models one review in detail: its author, product, rating, body, status, counters, photos, videos
 * and context question answers. Photo and Video satisfy MediaItem through their url. Each gets a
 * random UUID listKey by default, so two otherwise equal instances compare unequal, while copy()
 * keeps the existing key.
 */
package app.review3

import app.domain.model.ReviewsText
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus
import java.time.LocalDateTime
import java.util.UUID

data class ReviewDetailItem(
    val author: Author,
    val contextQuestionsAnswers: List<ContextQuestionAnswer>,
    val createdAt: LocalDateTime,
    val dislikesAmount: Int,
    val uuid: String,
    val isCommentable: Boolean,
    val likesAmount: Int,
    val photos: List<Photo>,
    val product: Product,
    val rating: Int,
    val reviewUrl: String,
    val status: ReviewItemStatus,
    val body: ReviewsText,
    val videos: List<Video>
) {
    /**
     * Has the same fields as ReviewCommentItem.Author, but is a separate type, so values of one
     * can't be passed as the other.
     */
    data class Author(
        val avatarUri: String,
        val guid: String,
        val name: String
    )

    data class Photo(
        val height: Int,
        val width: Int,
        override val url: String,
        val listKey: String = UUID.randomUUID().toString()
    ) : MediaItem

    data class Product(
        val itemArticle: String,
        val itemSku: String,
        val itemTitle: String,
        val itemUrl: String,
        val itemId: Long
    )

    /**
     * Alongside the url, carries two preview URLs and an upload id.
     */
    data class Video(
        val height: Int,
        val width: Int,
        val previewUrl: String,
        val shortVideoPreview: String,
        val uploadId: String,
        override val url: String,
        val listKey: String = UUID.randomUUID().toString()
    ) : MediaItem
}
