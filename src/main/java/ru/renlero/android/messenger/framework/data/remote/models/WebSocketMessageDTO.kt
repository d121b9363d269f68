/*
 * Pairs a namespace string with its payload; both fields are required.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebSocketMessageDTO(
    val namespace: String,
    val payload: WebSocketPayloadDTO
)
