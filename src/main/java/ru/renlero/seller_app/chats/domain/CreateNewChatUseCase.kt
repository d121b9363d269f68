/*
 * Creates a dialog, then fetches page 1 of its messages and emits only the message list.
 */
package ru.renlero.seller_app.chats.domain

import io.reactivex.Single
import ru.renlero.seller_app.chats.data.ChatsRepository
import ru.renlero.seller_app.chats.data.model.Message

class CreateNewChatUseCase(val chatsRepository: ChatsRepository, val getChatMessagesUseCase: GetChatMessagesUseCase) {

    fun execute(text: String, topicId: String, subtopicId: String, componentId: String): Single<List<Message>> {
        // The topic and subtopic ids are sent as a two-item list, and the created dialog's id and
        // type select which messages are fetched.
        return chatsRepository.createNewDialog(text, componentId, listOf(topicId, subtopicId))
            .flatMap { getChatMessagesUseCase.fetchMessages(it.id, it.type, 1) }
            .map { it.messages }
    }
}
