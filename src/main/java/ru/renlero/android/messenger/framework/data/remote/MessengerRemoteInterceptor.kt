package ru.renlero.android.messenger.framework.data.remote

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Sits on the chat socket's own client (MessengerConnector): logs each request the chat SDK makes
 * and the answer's code, and passes both on unchanged.
 */
class MessengerRemoteInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Timber.d("Messenger %s %s: %d", request.method, request.url, response.code)
        return response
    }
}
