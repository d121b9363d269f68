/*
 * Holds one question with its product fields; sku and offerId are strings here, unlike the Int sku
 * in AnswerItem.
 */
package qa.model

import app.core.time.UiText

data class QuestionDetailVO(
    val id: Int,
    val productName: String,
    val thumbnail: String,
    val sku: String,
    val offerId: String,
    val isAnswerable: Boolean,
    val questionerName: String,
    val question: String,
    val productLink: String,
    val shareUrl: String,
    val likesCount: Int,
    val created: UiText
)
