/*
 * JSON shape pairing a namespace string with an RPC request payload.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebSocketRequestDTO(
    val namespace: String,
    val request: RpcRequestDTO
)
