package ru.renlero.seller_app.notifications.data.model.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Данные аналитики событий по push-сообщениям
 *
 * @property pushStatusEvents Список событий по push-сообщениям
 */

@JsonClass(generateAdapter = true)
data class PushStatusRequest(
    @Json(name = "events") val pushStatusEvents: List<PushStatusEvent>
) {
    /**
     * Wraps a single event so it is sent as a one-item events list.
     */
    constructor(event: PushStatusEvent) : this(listOf(event))
}
