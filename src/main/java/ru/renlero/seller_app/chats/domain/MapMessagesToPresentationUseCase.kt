/*
 * Turns every message of a MessagesResponse into a ChatMessage by fetching that message's metadata
 * from the repository. It then wraps the resulting list together with the original response in a
 * MessagesResponseDomain.
 */
package ru.renlero.seller_app.chats.domain

import auth.state.AccountRepository
import io.reactivex.Observable
import io.reactivex.Single
import ru.renlero.seller_app.chats.data.ChatsRepository
import ru.renlero.seller_app.chats.data.model.MessagesResponse
import ru.renlero.seller_app.chats.presentation.model.ChatMessage

/** Читает инстанс чата (MessagesResponse) и мапит сообщения */
class MapMessagesToPresentationUseCase(
    val chatsRepository: ChatsRepository,
    val userRepository: AccountRepository
) {

    fun execute(messageResponse: MessagesResponse): Single<MessagesResponseDomain> {
        // concatMapSingle fetches metadata one message at a time and keeps the response's order.
        // One failed lookup fails the whole Single, and an empty message list yields an empty
        // list. Unread metadata marks a message RECEIVED, otherwise DELIVERED, and the message
        // uuid becomes its id.
        return Observable.fromIterable(messageResponse.messages)
            .concatMapSingle { message ->
                chatsRepository.getMessageMetadata(message)
                    .map { md ->
                        ChatMessage(
                            message = message,
                            metadata = md,
                            sendStatus = if (md.unread) ChatMessage.SendStatus.RECEIVED else ChatMessage.SendStatus.DELIVERED,
                            _id = message.uuid
                        )
                    }
            }
            .toList()
            .map {
                MessagesResponseDomain(it, messageResponse)
            }
    }
}
