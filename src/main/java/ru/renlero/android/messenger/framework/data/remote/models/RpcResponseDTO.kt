package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonClass
import ru.renlero.android.messenger.framework.data.remote.parser.DataString

/**
 * JSON-RPC response; [result] is kept as a raw string.
 */
@JsonClass(generateAdapter = true)
data class RpcResponseDTO(
    @DataString val result: String?,
    val error: RpcErrorDTO?,
    val id: String,
    val jsonrpc: String
)
