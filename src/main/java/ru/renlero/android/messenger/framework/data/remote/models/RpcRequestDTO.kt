/*
 * Holds a JSON-RPC request; jsonrpc defaults to "2.0", so callers pass only id, method and params.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RpcRequestDTO(
    val id: String,
    val method: String,
    val params: Map<String, Any?>,
    val jsonrpc: String = "2.0"
)
