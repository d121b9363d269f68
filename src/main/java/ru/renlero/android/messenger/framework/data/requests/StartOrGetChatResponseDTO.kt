/*
 * Moshi response model holding a required item and an optional map of tracking info keyed by
 * string.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonClass
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO

@JsonClass(generateAdapter = true)
internal data class StartOrGetChatResponseDTO(
    val item: ItemDTO,
    val trackingInfo: Map<String, MessengerTrackingInfo>?,
)
