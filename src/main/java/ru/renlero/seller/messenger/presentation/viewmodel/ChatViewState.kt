/*
 * Holds an optional deep link, chat id and first unread message id, all null by default.
 */
package ru.renlero.seller.messenger.presentation.viewmodel

data class ChatViewState(
    val deeplink: String? = null,
    val chatId: String? = null,
    val firstUnreadMsgId: String? = null,
)
