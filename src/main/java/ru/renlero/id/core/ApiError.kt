/*
 * Failed API call outcomes: a connection throwable, an HTTP error with code and body, or
 * cancellation.
 */
package ru.renlero.id.core

sealed class ApiError {
    data class ConnectionError(val throwable: Throwable) : ApiError()
    data class RequestError(val httpCode: Int, val httpMessage: String, val responseBody: String?) : ApiError()
    object Cancelled : ApiError()
}
