/*
 * Converts one raw Message into a presentation ChatMessage, and fetches product info first when
 * the message carries a context.
 */
package ru.renlero.seller_app.chats.domain

import io.reactivex.Single
import ru.renlero.seller_app.chats.data.model.Message
import ru.renlero.seller_app.chats.data.model.ProductInfoRequest
import ru.renlero.seller_app.chats.presentation.model.ChatMessage
import ru.renlero.seller_app.chats.presentation.model.ChatUser
import ru.renlero.seller_app.chats.presentation.model.FailedProductMessage
import ru.renlero.seller_app.core.network.ServerException

class MapMessageFunction(
    private val useCase: MapMessagesToPresentationUseCase
) : Function1<Message, Single<ChatMessage>> {

    override fun invoke(message: Message): Single<ChatMessage> {
        val context = message.context
        // A message with a context is enriched with product info looked up by company id and the
        // context's sku; a message without one is mapped immediately.
        return if (context != null) {
            // A missing company id falls back to an empty string, and the request is still sent.
            val companyId = useCase.userRepository.companyId ?: ""
            useCase.chatsRepository.userApi.getProductInfo(ProductInfoRequest(companyId, context.sku))
                .map(message::toProductMessage)
                .cast(ChatMessage::class.java)
                .onErrorResumeNext { throwable ->
                    if (throwable is ServerException.Unauthorized) {
                        Single.error(throwable)
                    } else {
                        Single.just(
                            FailedProductMessage(
                                id = message.id,
                                text = message.text ?: "",
                                author = ChatUser(message.userId),
                                sent = message.createdAt,
                                isSupport = Message.resolveSource(message.userId)
                            )
                        )
                    }
                }
        } else {
            Single.just(message.toChatMessage())
        }
    }
}
