/*
 * Parses websocket text and JSON-RPC responses, turning exceptions from deserialization into a
 * null message or an RpcResult failure after a debug log. Raw text passes through JsonDocument and
 * back to a string before deserializer maps it to WebSocketMessageDTO, while RPC results use the
 * parser held by jsonRpcParser.
 */
package messenger.rpc

import json.JsonDocument
import result.RpcResult
import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketMessageDTO
import app.serialization.JsonParser
import timber.log.Timber

class WebSocketMessageParserImpl(
    val deserializer: JsonParser,
    val jsonRpcParser: DeserializerHolder
) : WebSocketMessageParser {
    override fun parse(source: String): WebSocketMessageDTO? {
        return try {
            val rawResponse = JsonDocument(source)
            deserializer.parse(WebSocketMessageDTO::class.java, rawResponse.toString())
        } catch (exception: Exception) {
            // Any Exception from either step is logged with the full source text and yields null.
            Timber.d(exception, "Failed to parse message $source")
            null
        }
    }

    override fun <R> parse(
        response: RpcResponseDTO,
        resultClass: Class<R>
    ): RpcResult<R> {
        // The version must equal "2.0" exactly; otherwise, or when both or neither field is set,
        // the result is Error "Invalid response".
        val isJsonRpc2 = response.jsonrpc == "2.0"
        val error = response.error
        val result = response.result
        val parsed: RpcResult<R>
        // A valid response carries exactly one of "result" and "error"
        if (isJsonRpc2 && (error != null && result == null || result != null && error == null)) {
            if (result != null) {
                parsed = try {
                    RpcResult.Success(jsonRpcParser.deserializer.parse(resultClass, result))
                } catch (exception: Exception) {
                    val message = "Failed to parse rpc result $result"
                    Timber.d(exception, message)
                    RpcResult.Failure.ParseError(message, exception)
                }
            } else if (error != null) {
                // The error is reported as its toString() text, with no cause.
                parsed = RpcResult.Failure.Error(error.toString(), null)
            } else {
                parsed = RpcResult.Failure.Error("Invalid RPC response: no result or error presented", null)
            }
        } else {
            parsed = RpcResult.Failure.Error("Invalid response", null)
        }
        return parsed
    }
}
