/*
 * Request body for creating an issue chat: description text, chosen cause ids and component id.
 */
package ru.renlero.seller.messenger.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CreateNewChatRequest(
    @Json(name = "description") val text: String,
    @Json(name = "cause_id") val topicId: List<String>,
    @Json(name = "component_id") val componentId: String,
)
