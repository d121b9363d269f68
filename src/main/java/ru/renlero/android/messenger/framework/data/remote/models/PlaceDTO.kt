/*
 * Enum values that Moshi reads from the JSON names chat, messages, footer, group.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.Json

enum class PlaceDTO {
    @Json(name = "chat") CHATS,
    @Json(name = "messages") MESSAGES,
    @Json(name = "footer") FOOTER,
    @Json(name = "group") GROUP
}
