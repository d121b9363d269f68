/*
 * Tracks each page load of the auth WebView. A load start clears the error state, a reported error
 * records its code, and the finish turns that record into no error, a connection error or another
 * error for the fragment's callback. It also watches navigations: one that exactly matches the
 * configured success return URL reports success and is not loaded.
 */
package ru.renlero.id.auth

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.renlero.id.core.OzonId

internal class AuthWebViewClient(
    private val onAuthSuccess: () -> Unit,
    private val onPageLoadingStarted: () -> Unit,
    private val onPageLoadingFinished: (WebViewErrorType?) -> Unit
) : WebViewClient() {

    /**
     * These codes count as connectivity problems. For example, ERROR_TIMEOUT becomes CONNECTION,
     * while a code outside this set, such as ERROR_BAD_URL, becomes OTHER.
     */
    private val errorCodes: Set<Int> = setOf(
        ERROR_HOST_LOOKUP,
        ERROR_AUTHENTICATION,
        ERROR_PROXY_AUTHENTICATION,
        ERROR_CONNECT,
        ERROR_IO,
        ERROR_TIMEOUT
    )

    /**
     * Holds only the latest load's outcome. It stays Failure until the next onPageStarted, so a
     * reload starts clean.
     */
    private var state: PageState = PageState.IdleState

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        state = PageState.IdleState
        onPageLoadingStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val errorType = when (val pageState = state) {
            PageState.IdleState -> null
            is PageState.Failure -> {
                if (pageState.errorCode in errorCodes) {
                    WebViewErrorType.CONNECTION
                } else {
                    WebViewErrorType.OTHER
                }
            }
        }
        onPageLoadingFinished(errorType)
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        state = PageState.Failure(errorCode)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        // The match is an exact string comparison, so the same address with extra query parameters
        // or a different trailing slash does not match. Returning true keeps the WebView from
        // navigating to it.
        return if (url == OzonId.requireConfig().environment.getWebViewSuccessAuthReturnUrl()) {
            onAuthSuccess()
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    private sealed class PageState {
        object IdleState : PageState()
        data class Failure(val errorCode: Int) : PageState()
    }
}
