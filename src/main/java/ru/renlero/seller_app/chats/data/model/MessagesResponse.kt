/*
 * Holds one page of messages and a has_next flag; the messages are decoded through the adapter
 * Moshi supplies for the SkipBadElements qualifier.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
class MessagesResponse(
    @Json(name = "has_next") val hasNext: Boolean,
    @Json(name = "messages") @SkipBadElements val messages: List<Message>
)
