/*
 * Holds a payload: events default to empty, response may be null, tracking is optional.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebSocketPayloadDTO(
    val events: List<SocketEventDTO> = listOf(),
    val response: RpcResponseDTO?,
    val trackingPayloads: Map<String, String>? = null,
)
