/*
 * JSON payload listing push status events, each with a nullable message ID and a status; the
 * companion defines the "open" and "delivery" status strings.
 */
package ru.renlero.tracker.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationEvent(
    val events: List<PushStatusEvent>
) {
    @JsonClass(generateAdapter = true)
    data class PushStatusEvent(
        val messageID: String?,
        val status: String
    ) {

        companion object {
            const val STATUS_OPEN = "open"
            const val STATUS_DELIVERY = "delivery"
        }
    }
}
