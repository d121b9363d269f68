package ru.renlero.seller_app.platform_stream.auth

import android.webkit.CookieManager
import app.config.AppConfig
import debugdrawer.DebugDrawer
import ozonid.OzonIdCookiesProvider
import ru.renlero.id.core.OzonIdEnvironment

class OzonIdCookiesProviderImpl(
    private val debugDrawer: DebugDrawer
) : OzonIdCookiesProvider, AppConfig {

    /** The ID cookies as the error reports tag them (SentryAnalytics): the user id, and whether each token is there. */
    override val title: String
        get() = getUserId()

    override val isEnabled: Boolean
        get() = hasAccessToken()

    override fun isDismissible(): Boolean = hasRefreshToken()


    /**
     * A blank cookie value counts as no token.
     */
    override fun hasAccessToken(): Boolean = getCookieValue(key = "__Secure-access-token").orEmpty().isNotBlank()

    override fun getUserId(): String = getCookieValue(key = "__Secure-user-id").orEmpty()

    override fun hasRefreshToken(): Boolean = getCookieValue(key = "__Secure-refresh-token").orEmpty().isNotBlank()

    private val cookieManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CookieManager.getInstance()
    }

    /**
     * This notifies debugDrawer once, on the first cookie read; the environment is always
     * PRODUCTION.
     */
    private val ozonIdEnvironmentLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        debugDrawer.onEnvironmentRequested()
        OzonIdEnvironment.PRODUCTION
    }

    // region Cookies
    private val cookieManager: CookieManager by cookieManagerLazy
    private val ozonIdEnvironment: OzonIdEnvironment by ozonIdEnvironmentLazy

    // Reads the cookies of the Ozon ID auth URL and returns the value stored under the given name
    fun getCookieValue(key: String): String? {
        // "a=b; c=d" becomes {a: b, c: d}. A value keeps any further '=', a part without '=' maps
        // to itself, and a repeated name keeps its last value. A null cookie string yields null
        // for any non-empty key.
        return cookieManager.getCookie(ozonIdEnvironment.getWebViewAuthUrl()).orEmpty()
            .split("; ")
            .associate { value ->
                value.substringBefore("=") to value.substringAfter("=", missingDelimiterValue = value)
            }
            .get(key = key)
    }
    // endregion
}
