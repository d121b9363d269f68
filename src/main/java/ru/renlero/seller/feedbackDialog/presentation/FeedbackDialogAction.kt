package ru.renlero.seller.feedbackDialog.presentation

/**
 * What the feedback sheet reports: its close button, and the two rows (contact support, suggest an
 * idea).
 */
sealed class FeedbackDialogAction {
    object Close : FeedbackDialogAction()
    object Support : FeedbackDialogAction()
    object Idea : FeedbackDialogAction()
}
