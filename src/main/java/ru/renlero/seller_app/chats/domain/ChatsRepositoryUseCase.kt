/*
 * Holds a ChatsRepository as a public property and defines no operations.
 */
package ru.renlero.seller_app.chats.domain

import ru.renlero.seller_app.chats.data.ChatsRepository

class ChatsRepositoryUseCase(val chatsRepository: ChatsRepository)
