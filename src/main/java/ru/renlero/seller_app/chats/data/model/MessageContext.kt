/*
 * Carries the one required sku string of a message's optional context.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageContext(
    @Json(name = "sku") val sku: String
)
