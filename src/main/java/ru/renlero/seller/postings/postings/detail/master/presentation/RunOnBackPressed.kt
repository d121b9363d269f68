package ru.renlero.seller.postings.postings.detail.master.presentation

/**
 * Обработать нажатие кнопки назад
 */
internal suspend fun PostingDetailViewModel.runOnBackPressed() {
    // Событие для запроса отзыва в приложении пользователя
    eventBus.emitSignal("in_app_review_event")
}
