/*
 * Holds one question's display data, keeping its creation time both as shown UiText and as a raw
 * Long.
 */
package app.domain.model

import app.core.time.UiText
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO

data class QuestionItem(
    val createdAt: UiText,
    val createdAtRaw: Long,
    val answersCount: Int,
    val likesCount: Int,
    val uuid: Int,
    val text: String,
    val status: QuestionStatusVO,
    val product: QuestionProductVO
)
