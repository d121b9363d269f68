/*
 * User intents from the questions filter screen, handled by its view model: confirm, cancel, or
 * pick a question status.
 */
package ru.renlero.seller.reviewsAndQuestions.filter.questionsFilter.presentation

import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO

internal sealed class QuestionsFilterAction {
    object Confirm : QuestionsFilterAction()
    object Cancel : QuestionsFilterAction()
    data class OnStatusClicked(val item: QuestionStatusVO) : QuestionsFilterAction()
}
