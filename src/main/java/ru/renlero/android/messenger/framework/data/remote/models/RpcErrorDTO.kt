package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * Error object of a JSON-RPC response.
 * @see RpcResponseDTO
 * */
@JsonClass(generateAdapter = true)
data class RpcErrorDTO(
    val code: Int,
    val message: String,
    val data: Any?
)
