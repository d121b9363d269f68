/*
 * Holds what a logout request needs: the API root, a cookie jar and the WebView cookie handler,
 * plus a client, a URL and a main-looper Handler derived from them.
 */
package ru.renlero.id.auth

import android.net.Uri
import android.os.Handler
import android.os.Looper
import okhttp3.CookieJar
import okhttp3.OkHttpClient

internal class LogoutHandler(
    val rootApiUrl: String,
    val cookieJar: CookieJar,
    val cookieHandler: WebViewCookieHandler
) {
    /**
     * The client is built on first use and then reused, so every logout request shares the given
     * cookie jar.
     */
    val okHttpClient by lazy {
        return@lazy buildOkHttpClient()
    }

    val logoutUrl by lazy {
        return@lazy buildLogoutUrl(rootApiUrl)
    }

    val handler: Handler = Handler(Looper.getMainLooper())
    
    private fun buildOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder().cookieJar(cookieJar).build()

    /**
     * The path is appended after any path already on the root and is not re-encoded.
     */
    private fun buildLogoutUrl(host: String): String =
        Uri.parse(host)
            .buildUpon()
            .appendEncodedPath("composer-api.bx/_action/logout")
            .build().toString()

}
