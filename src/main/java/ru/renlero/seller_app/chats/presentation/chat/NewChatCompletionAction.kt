/*
 * An Rx completion action that sends true through messagesLoaded, but only while the view model's
 * current strategy is a NewChatStrategy.
 */
package ru.renlero.seller_app.chats.presentation.chat

import io.reactivex.functions.Action
import ru.renlero.seller_app.chats.presentation.chat.strategy.NewChatStrategy

class NewChatCompletionAction(val viewModel: ChatViewModel) : Action {
    override fun run() {
        if (viewModel.currentStrategy is NewChatStrategy) {
            viewModel.messagesLoaded.notifyEvent<Boolean>(true)
        }
    }
}
