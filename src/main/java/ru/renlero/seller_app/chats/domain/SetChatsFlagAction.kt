/*
 * An Action that, when executed, sets the flag on the repository's memoryStorage to true.
 */
package ru.renlero.seller_app.chats.domain

import app.action.Action
import ru.renlero.seller_app.chats.data.ChatsRepository

class SetChatsFlagAction(val chatsRepository: ChatsRepository) : Action {
    override fun execute() {
        chatsRepository.memoryStorage.flag = true
    }
}
