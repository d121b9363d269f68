/*
 * Holds SDK-wide state. The config is read through requireConfig, which throws until config is
 * set, and @Volatile makes a write visible across threads. A single WebView-backed cookie handler
 * is created lazily and wrapped as an OkHttp cookie jar.
 */
package ru.renlero.id.core

import okhttp3.JavaNetCookieJar
import ru.renlero.id.auth.LogoutHandler
import ru.renlero.id.auth.WebViewCookieHandler
import ru.renlero.id.exceptions.UninitializedConfigException

object OzonId {
    internal lateinit var logoutHandler: LogoutHandler

    @Volatile
    internal var config: OzonIdConfig? = null

    internal fun requireConfig(): OzonIdConfig =
        config ?: throw UninitializedConfigException()

    internal val cookieHandler: Lazy<WebViewCookieHandler> = lazy { WebViewCookieHandler() }
    internal val cookieJar: Lazy<JavaNetCookieJar> = lazy { JavaNetCookieJar(cookieHandler.value) }

}
