/*
 * Requests one page of a chat's messages by building a MessagesRequest from the chat type, id,
 * page number and a fixed 25, then calling the repository's userApi directly.
 */
package ru.renlero.seller_app.chats.domain

import io.reactivex.Single
import ru.renlero.seller_app.chats.data.ChatsRepository
import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.data.model.MessagesRequest
import ru.renlero.seller_app.chats.data.model.MessagesResponse

class GetChatMessagesUseCase(val chatsRepository: ChatsRepository) {

    fun fetchMessages(chatId: String, chatType: Dialog.Type, page: Int): Single<MessagesResponse> {
        val body = MessagesRequest(chatType, chatId, page, 25)
        return chatsRepository.userApi.getMessages(body)
    }
}
