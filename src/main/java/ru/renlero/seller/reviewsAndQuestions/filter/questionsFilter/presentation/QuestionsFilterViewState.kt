package ru.renlero.seller.reviewsAndQuestions.filter.questionsFilter.presentation

import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO

/**
 * Both statuses stay ALL until markScreenReady loads the stored status.
 */
internal data class QuestionsFilterViewState(
    // иходный статус на момент создания экрана
    val oldStatus: QuestionStatusVO = QuestionStatusVO.ALL,
    // выбранный в данный момент статус
    val newStatus: QuestionStatusVO = QuestionStatusVO.ALL,
)
