package ru.renlero.seller_app.core.chats.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MimeType {
    @Json(name = "image") IMAGE,
    @Json(name = "file") FILE;

    override fun toString(): String {
        return when (this) {
            IMAGE -> "image/*"
            FILE -> "file/*"
        }
    }
}
