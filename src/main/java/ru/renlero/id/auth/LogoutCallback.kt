/*
 * Receives the logout request's OkHttp outcome and moves handling to the main thread through the
 * logout handler's Handler. A network failure becomes a connection error. A response is first read
 * fully into memory. Then a successful status reports Cancelled through the cookie handler's
 * executor, and any other status reports a request error with its code, message and body.
 */
package ru.renlero.id.auth

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import ru.renlero.id.core.ApiError
import java.io.IOException

internal class LogoutCallback(
    private val logoutHandler: LogoutHandler,
    private val resultCallback: (ApiError) -> Unit
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        logoutHandler.handler.post {
            resultCallback(ApiError.ConnectionError(e))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        val contentType = body?.contentType()
        // The body string is read into memory and use closes the original response, so the copy
        // stays readable after it is posted.
        val bufferedResponse = response.use {
            it.newBuilder().body(body?.string()?.toResponseBody(contentType)).build()
        }
        logoutHandler.handler.post {
            handleResponse(bufferedResponse, logoutHandler, resultCallback)
        }
    }

    private companion object {

        fun handleResponse(
            response: Response,
            logoutHandler: LogoutHandler,
            resultCallback: (ApiError) -> Unit
        ) {
            if (response.isSuccessful) {
                logoutHandler.cookieHandler.executor.submit {
                    resultCallback(ApiError.Cancelled)
                }
            } else {
                // This reads the buffered copy, so no network I/O happens here. A null body gives
                // a null responseBody.
                val bodyString = response.body?.string()
                resultCallback(
                    ApiError.RequestError(
                        httpCode = response.code,
                        httpMessage = response.message,
                        responseBody = bodyString
                    )
                )
            }
        }
    }
}
