/*
 * Opens the posting number through the app router when content and its number exist; otherwise the
 * click does nothing.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

/**
 * Подписаться на нажатие на номер отправления
 */
private class SubscribeOpenPostingNumber(
    private val viewModel: PostingDetailViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.viewState.content?.postingNumber?.let(viewModel.appRouter::open)
    }
}
