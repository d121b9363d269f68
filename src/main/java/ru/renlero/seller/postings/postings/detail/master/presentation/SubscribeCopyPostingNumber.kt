/*
 * Click handler that copies the posting number from the current content, passing null while no
 * content is loaded.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

/**
 * Подписаться на нажатие копирования номера отправления
 */
private class SubscribeCopyPostingNumber(
    private val viewModel: PostingDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.copyPostingNumber(viewModel.viewState.content?.postingNumber)
    }
}
