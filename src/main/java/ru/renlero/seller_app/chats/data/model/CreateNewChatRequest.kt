/*
 * Kotlin names differ from the JSON keys: text maps to description, and topicId, a string list,
 * maps to cause_id.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateNewChatRequest(
    @Json(name = "description")
    val text: String,
    @Json(name = "cause_id")
    val topicId: List<String>,
    @Json(name = "component_id")
    val componentId: String
)
