/*
 * Moshi response model for sending messages, holding the returned item, a status string, optional
 * tracking info keyed by string, and an optional retry token read from the JSON key token.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO

@JsonClass(generateAdapter = true)
data class SendMessagesResponseDTO(
    val item: ItemDTO,
    val status: String,
    val trackingInfo: Map<String, MessengerTrackingInfo>?,
    @Json(name = "token")
    val retryToken: String?,
)
