/*
 * Forwards the screen-opened signal to the view model as an OnScreenOpened action.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

/**
 * Подписаться на событие открытия экрана отправления
 */
private class SubscribeOnScreenOpened(
    private val viewModel: PostingDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleAction(PostingDetailEvent.OnScreenOpened)
    }
}
