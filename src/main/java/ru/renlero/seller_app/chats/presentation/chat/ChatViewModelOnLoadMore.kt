/*
 * Load-more callback that reloads whatever page the view model's pagination state currently holds.
 */
package ru.renlero.seller_app.chats.presentation.chat

internal class ChatViewModelOnLoadMore(private val model : ChatViewModel) : () -> Unit {
    override operator fun invoke() {
        model.loadMessages(
            page = model.viewState.paginationState.page,
        )
    }
}
