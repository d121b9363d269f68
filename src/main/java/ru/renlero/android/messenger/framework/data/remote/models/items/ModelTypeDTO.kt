package ru.renlero.android.messenger.framework.data.remote.models.items

import com.squareup.moshi.Json

/**
 * Kind of an item the socket sends: a chat of the chat list or a message of a chat.
 */
enum class ModelTypeDTO {
    @Json(name = "chat") CHAT,
    @Json(name = "message") MESSAGE,
}
