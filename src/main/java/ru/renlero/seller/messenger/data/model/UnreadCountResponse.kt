package ru.renlero.seller.messenger.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of `v1/mailbox/chat/message/total-unread-count` (MessengerApi.getUnreadCountMessage): the
 * messages of all the company's chats the seller has not read yet, the number the menu tab's badge shows.
 */
@JsonClass(generateAdapter = true)
internal class UnreadCountResponse(
    @Json(name = "count") val count: Int,
)
