package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonClass
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo

/**
 * Ответ сервера на вход в чат
 */
@JsonClass(generateAdapter = true)
data class ChatEnterResponseDTO(
    val trackingInfo: Map<String, MessengerTrackingInfo>?
)
