/*
 * Logs the user out of the remote ID service, but only when ConnectivityCheck reports a
 * connection; otherwise nothing is sent and nothing is cleared. The logout is a no-cache GET to
 * the handler's logoutUrl, made through the handler's own OkHttp client. Each ApiError handed to
 * onLogout is logged unless it is Cancelled, and every such call then clears WebView cookies and
 * web storage.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import android.webkit.CookieManager
import android.webkit.WebStorage
import analytics.Analytics
import okhttp3.Request
import ru.renlero.id.auth.LogoutCallback
import ru.renlero.id.core.ApiError
import ru.renlero.id.core.OzonId
import auth.state.ConnectivityCheck

class OzonIdLogoutUseCase(
    private val ozonIdRepository: ConnectivityCheck
) {
    private val cookieManager = CookieManager.getInstance()
    /**
     * WebStorage.getInstance can throw here. The error is logged and the field stays null, so
     * deleteAllData is skipped later.
     */
    private val webStorage: WebStorage? = try {
        WebStorage.getInstance()
    } catch (e: Exception) {
        Analytics.instance.logError(null, e)
        null
    }

    fun execute() {
        if (ozonIdRepository.isConnected()) {
            val onLogout: (ApiError) -> Unit = { logoutResult ->
                when (logoutResult) {
                    is ApiError.Cancelled -> Unit
                    is ApiError.RequestError -> Analytics.instance.logError(
                        null, OzonIdLogoutException(logoutResult.toString())
                    )
                    is ApiError.ConnectionError -> Analytics.instance.logError(
                        null, OzonIdLogoutException(cause = logoutResult.throwable)
                    )
                }
                cookieManager.removeAllCookies(null)
                webStorage?.deleteAllData()
            }
            val logoutHandler = OzonId.logoutHandler
            val client = logoutHandler.okHttpClient
            val request = Request.Builder()
                .url(logoutHandler.logoutUrl)
                .header("Cache-Control", "no-cache")
                .build()
            // enqueue is asynchronous, so execute returns before the request completes and before
            // any cleanup runs.
            client.newCall(request).enqueue(LogoutCallback(logoutHandler, onLogout))
        }
    }
}
