/*
 * Connects java.net cookie handling to the shared WebView CookieManager, so HTTP clients and web
 * pages use one cookie store. get returns the stored cookie string for a URI as a single Cookie
 * request header. put writes each Set-Cookie response value into the manager under the response
 * URI.
 */
package ru.renlero.id.auth

import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import java.net.CookieHandler
import java.net.URI
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class WebViewCookieHandler : CookieHandler() {

    private val cookieManager = CookieManager.getInstance()
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun get(uri: URI?, requestHeaders: MutableMap<String, MutableList<String>>): MutableMap<String, MutableList<String>> {
        val resultMap = mutableMapOf<String, MutableList<String>>()
        val url = uri?.toString() ?: return resultMap
        // A null URI or no stored cookie gives an empty map, so no Cookie header is added.
        val cookie = cookieManager.getCookie(url) ?: return resultMap
        resultMap["Cookie"] = mutableListOf(cookie)
        return resultMap
    }

    override fun put(uri: URI?, responseHeaders: MutableMap<String, MutableList<String>>?) {
        val url = uri?.toString() ?: return
        // Header names are matched case-insensitively, as HTTP header names are.
        responseHeaders?.keys?.forEach { key ->
            if (key.equals("Set-Cookie", ignoreCase = true)) {
                responseHeaders[key]?.forEach { cookie -> cookieManager.setCookie(url, cookie) }
            }
        }
    }

    companion object {
        internal const val DEFAULT_VALUE = 0
    }
}
