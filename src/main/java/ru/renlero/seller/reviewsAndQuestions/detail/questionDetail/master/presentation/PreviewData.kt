package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import preview.createSampleQuestionVO

/** The questions of the question detail screen's previews: one the seller may answer, one he may not. */
internal object PreviewData {
    val item = createSampleQuestionVO()
    val bannedItem = item.copy(isAnswerable = false)
}
