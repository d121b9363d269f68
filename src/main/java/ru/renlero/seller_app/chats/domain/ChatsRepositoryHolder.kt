/*
 * Holds one ChatsRepository and exposes it as a read-only property.
 */
package ru.renlero.seller_app.chats.domain

import ru.renlero.seller_app.chats.data.ChatsRepository

class ChatsRepositoryHolder(val chatsRepository: ChatsRepository)
