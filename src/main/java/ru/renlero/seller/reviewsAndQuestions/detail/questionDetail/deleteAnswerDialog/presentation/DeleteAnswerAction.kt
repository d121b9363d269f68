/*
 * Two user choices of the delete-answer dialog, handled by DeleteAnswerViewModel.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.deleteAnswerDialog.presentation

internal sealed class DeleteAnswerAction {
    object Confirm : DeleteAnswerAction()
    object Dismiss : DeleteAnswerAction()
}
