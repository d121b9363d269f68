/*
 * Pairs an already mapped message list with the hasNext flag of the MessagesResponse captured at
 * construction, producing a ChatMessagesResponse.
 */
package ru.renlero.seller_app.chats.domain

import ru.renlero.seller_app.chats.data.model.MessagesResponse
import ru.renlero.seller_app.chats.presentation.model.ChatMessage
import ru.renlero.seller_app.chats.presentation.model.ChatMessagesResponse

class ChatMessagesResponseMapper(private val response: MessagesResponse) :
    Function1<List<ChatMessage>, ChatMessagesResponse> {

    override fun invoke(messages: List<ChatMessage>): ChatMessagesResponse {
        return ChatMessagesResponse(messages, response.hasNext)
    }
}
