/*
 * Declares messenger navigation commands; opening chat details requires a deeplink, with chat and
 * unread-message ids optional.
 */
package ru.renlero.seller.messenger.presentation

import android.net.Uri

sealed interface MessengerNavigationCommand {
    data class OpenChatDetails(
        val deeplink: Uri,
        val chatId: String? = null,
        val firstUnreadMsgId: String? = null
    ) : MessengerNavigationCommand
}
