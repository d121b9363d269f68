package app.network.interceptor

import nettiming.NetworkTimeTracking
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.Interceptor
import okhttp3.Response
import ru.renlero.seller_app.core.network.ServerException

/**
 * Turns a failed answer of the seller API into the matching [ServerException]: 401, 403 and 429 by
 * their HTTP code, the rest by the server's error code ("VALIDATION_ERROR",
 * "POSTING_NOT_FOUND_ERROR", "STOCK_SET_ERROR", else a plain [ServerException.Message]). An answer
 * without a readable error object becomes [ServerException.Unknown] carrying the body. The error
 * object is read from the answer's "error" field, or from the answer itself.
 */
class ServerErrorInterceptor(
    moshi: Moshi,
    networkTimeTracking: NetworkTimeTracking,
) : Interceptor {

    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // A websocket's upgrade (101: the chat socket runs on the same client) is no failure either.
        if (response.isSuccessful || response.code == 101) return response

        val body = response.body?.string()
        response.close()
        val url = request.url.toString()
        val traceId = response.header(TRACE_ID_HEADER).orEmpty()
        val error = body?.let { runCatching { mapAdapter.fromJson(it) }.getOrNull() }
            ?.let { it["error"] as? Map<*, *> ?: it }
        val code = error?.get("code")?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() }
        val message = error?.get("message") as? String ?: response.message

        throw when {
            response.code == 401 -> ServerException.Unauthorized(
                serverCode = code.orEmpty(), message = message, requestUrl = url, traceId = traceId,
            )
            response.code == 403 -> ServerException.Forbidden(
                serverCode = code.orEmpty(), requestUrl = url, message = message, errorBody = body, traceId = traceId,
            )
            response.code == 429 -> ServerException.TooManyRequests(
                serverCode = code.orEmpty(), requestUrl = url, message = message, errorBody = body, traceId = traceId,
            )
            code == null -> ServerException.Unknown(
                httpCode = response.code, requestUrl = url, traceId = traceId, errorBody = body,
            )
            code == "VALIDATION_ERROR" -> ServerException.ValidationError(
                httpCode = response.code, message = message, requestUrl = url, traceId = traceId,
            )
            code == "POSTING_NOT_FOUND_ERROR" -> ServerException.PostingNotFound(
                httpCode = response.code, message = message, requestUrl = url, traceId = traceId,
            )
            code == "STOCK_SET_ERROR" -> ServerException.StockSetError(
                httpCode = response.code, message = message, requestUrl = url, traceId = traceId,
            )
            else -> ServerException.Message(
                httpCode = response.code, serverCode = code, message = message, errorBody = body,
                requestUrl = url, traceId = traceId,
            )
        }
    }

    private companion object {
        const val TRACE_ID_HEADER = "x-o3-trace-id"
    }
}
