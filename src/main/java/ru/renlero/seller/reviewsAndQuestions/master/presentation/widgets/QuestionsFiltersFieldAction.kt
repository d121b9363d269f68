/*
 * Accepts any QuestionsAction and discards it, usable wherever a (QuestionsAction) -> Unit handler
 * is required.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction

// No-op action handler.
internal object QuestionsFiltersFieldAction : (QuestionsAction) -> Unit {
    override fun invoke(action: QuestionsAction) {
    }
}
