/*
 * Carries one answer's fields for display, with a method that returns a copy where only the author
 * differs.
 */
package qa.model

import app.core.time.UiText

data class AnswerItem(
    val id: Int,
    val author: AnswerAuthorVO,
    val isPublished: Boolean,
    val isRejected: Boolean,
    val publicationText: UiText,
    val questionId: Int,
    val sku: Int,
    val text: String,
    val usefulness: UsefulnessVO
) {
    /**
     * Passes every other field through unchanged, giving the same result as copy(author = author).
     */
    fun withAuthor(author: AnswerAuthorVO): AnswerItem {
        return AnswerItem(id, author, isPublished, isRejected, publicationText, questionId, sku, text, usefulness)
    }
}
