/*
 * Dialog returned when a new issue chat is created. Note the key mapping: JSON item_id becomes id,
 * while JSON id becomes opponentId.
 */
package ru.renlero.seller.messenger.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
internal class DialogResponse(
    @Json(name = "item_id") val id: String,
    @Json(name = "id") val opponentId: String,
    @Json(name = "type") val type: Type,
    @Json(name = "marks") val marks: List<String>?,
    @Json(name = "title") val title: String,
    @Json(name = "preview") val preview: String,
    @Json(name = "updated_at") val updatedAt: LocalDateTime,
    @Json(name = "total") val total: Int,
    @Json(name = "unread") val unread: Int,
    @Json(name = "last_read_message_id") val lastReadMessageId: String,
    @Json(name = "state") val state: State,
) {
    /**
     * Moshi's enum adapter matches these constant names exactly, so an unknown value in the JSON
     * fails the whole parse.
     */
    @JsonClass(generateAdapter = false)
    enum class Type {
        SUPPORT,
        CHAT,
        NOTIFICATION,
    }

    @JsonClass(generateAdapter = false)
    enum class State {
        OPEN,
        CLOSED,
    }
}
