/*
 * Request body for sending text to a chat. It carries the Dialog.Type under chat_type, along with
 * the chat id, the company id and the text.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SendMessageRequest(
        @Json(name = "chat_type") val dialogType: Dialog.Type,
        @Json(name = "chat_id") val chatId: String,
        @Json(name = "company_id") val companyId: String,
        @Json(name = "text") val text: String
)
