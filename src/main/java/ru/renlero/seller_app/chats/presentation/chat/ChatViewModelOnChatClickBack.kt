/*
 * Handles back from the chat by emitting in_app_review_event on the event bus.
 */
package ru.renlero.seller_app.chats.presentation.chat

internal suspend fun ChatViewModel.onChatClickBack() {
    eventBus.emitSignal("in_app_review_event")
}
