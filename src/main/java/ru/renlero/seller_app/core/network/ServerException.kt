/*
 * Models failed server responses as a sealed IOException hierarchy, so OkHttp and its callers
 * handle them like any other I/O failure of a call. The superclass folds all fields into one
 * message: httpCode 403, serverCode C and message M give "httpCode: 403, serverCode: C, message: M
 * (url = …, traceId = …)". Message carries a server code and text, with subclasses fixing either
 * the HTTP status or the server code; Unknown covers responses without a code.
 */
package ru.renlero.seller_app.core.network

import java.io.IOException

sealed class ServerException(
    val httpCode: Int,
    message: String,
    val serverCode: String,
    val traceId: String,
    val requestUrl: String,
    val errorBody: String?,
) : IOException("httpCode: $httpCode, serverCode: $serverCode, message: $message (url = $requestUrl, traceId = $traceId)") {

    /**
     * Status is fixed at 401 and no error body is kept.
     */
    class Unauthorized(
        serverCode: String,
        message: String,
        requestUrl: String,
        traceId: String,
    ) : Message(
        httpCode = 401,
        serverCode = serverCode,
        message = message,
        requestUrl = requestUrl,
        traceId = traceId,
        errorBody = null
    )

    /**
     * Takes requestUrl before message, unlike Unauthorized, so named arguments keep the two
     * strings from being swapped.
     */
    class Forbidden(
        serverCode: String,
        requestUrl: String,
        message: String,
        errorBody: String?,
        traceId: String
    ) : Message(
        httpCode = 403,
        serverCode = serverCode,
        message = message,
        requestUrl = requestUrl,
        traceId = traceId,
        errorBody = errorBody
    )

    class TooManyRequests(
        serverCode: String,
        requestUrl: String,
        message: String,
        errorBody: String?,
        traceId: String
    ) : Message(
        httpCode = 429,
        serverCode = serverCode,
        message = message,
        requestUrl = requestUrl,
        traceId = traceId,
        errorBody = errorBody
    )

    /**
     * The caller supplies the status and the server code is fixed; PostingNotFound and
     * StockSetError follow the same pattern.
     */
    class ValidationError(
        httpCode: Int,
        message: String,
        requestUrl: String,
        traceId: String
    ) : Message(
        httpCode = httpCode,
        serverCode = "VALIDATION_ERROR",
        message = message,
        requestUrl = requestUrl,
        traceId = traceId,
        errorBody = null
    )

    class PostingNotFound(
        httpCode: Int,
        message: String,
        requestUrl: String,
        traceId: String
    ) : Message(
        httpCode = httpCode,
        serverCode = "POSTING_NOT_FOUND_ERROR",
        message = message,
        requestUrl = requestUrl,
        traceId = traceId,
        errorBody = null
    )


    class StockSetError(
        httpCode: Int,
        message: String,
        requestUrl: String,
        traceId: String
    ) : Message(
        httpCode = httpCode,
        serverCode = "STOCK_SET_ERROR",
        message = message,
        requestUrl = requestUrl,
        traceId = traceId,
        errorBody = null
    )

    /**
     * Open so that a single is-Message check matches every subclass above; only Unknown falls
     * outside it.
     */
    open class Message(
        httpCode: Int,
        serverCode: String,
        message: String,
        errorBody: String?,
        requestUrl: String,
        traceId: String
    ) : ServerException(
        httpCode = httpCode,
        serverCode = serverCode,
        message = message,
        requestUrl = requestUrl,
        traceId = traceId,
        errorBody = errorBody
    ) {
        // Unlike Throwable.message, which holds the formatted summary, errorMessage keeps the raw
        // server text.
        val code: String = serverCode
        val errorMessage: String = message
    }

    class Unknown(
        httpCode: Int,
        requestUrl: String,
        traceId: String,
        message: String = "Unknown server error",
        cause: RuntimeException? = null,
        errorBody: String? = null,
    ) : ServerException(
        httpCode = httpCode,
        serverCode = "NO_CODE",
        message = message,
        requestUrl = requestUrl,
        traceId = traceId,
        errorBody = errorBody
    ) {
        /**
         * Overrides Throwable.cause with the constructor argument, since the IOException
         * constructor used above receives no cause.
         */
        override val cause: Throwable? = cause
    }
}
