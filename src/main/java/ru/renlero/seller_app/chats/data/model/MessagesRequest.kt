/*
 * Requests one page of a chat's messages, serialised under the keys chat_type, chat_id, page and
 * limit.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessagesRequest(
    @Json(name = "chat_type") val dialogType: Dialog.Type,
    @Json(name = "chat_id") val chatId: String,
    @Json(name = "page") val page: Int,
    @Json(name = "limit") val limit: Int
)
