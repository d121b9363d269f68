/*
 * Turns a WebView's page and navigation events into WebViewAction callbacks. A finished page
 * reports PageFinished. A failed main-frame load reports NoInternet or LoadError, based on a
 * connectivity check. Only https URLs whose last two host labels equal allowedHost stay in the
 * WebView; any other URL goes out through an ACTION_VIEW intent.
 */
package ru.renlero.seller.common.webview.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import auth.state.NetworkConnectivityCheck
import ru.renlero.seller.common.webview.presentation.WebViewAction.LoadError
import ru.renlero.seller.common.webview.presentation.WebViewAction.NoInternet
import ru.renlero.seller.common.webview.presentation.WebViewAction.PageFinished

/**
 * allowedHost is compared with the last two host labels, so "m.shop.example.com" becomes
 * ("example", "com"); a single-label host gives null and never matches.
 */
class AppWebViewClient(
    val onAction: (WebViewAction) -> Unit,
    val context: Context,
    val allowedHost: Pair<String, String>
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onAction(PageFinished)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Failed images, scripts and other subresources are ignored, as is a null request, so only
        // a failed page load raises an error state.
        if (request?.isForMainFrame != true) return
        // Without a connected network the error is reported as NoInternet, otherwise as
        // LoadError.
        onAction(
            if (!NetworkConnectivityCheck(context).isConnected()) {
                NoInternet
            } else {
                LoadError
            }
        )
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Last two host labels are compared with the allowed domain
        val host = request?.url?.host
            ?.split('.')
            ?.takeLast(2)
            ?.takeIf { it.size == 2 }
            ?.let { it[0] to it[1] }
        if (request?.url?.scheme != "https" || host != allowedHost) {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets the launch work when context is not an Activity.
                context.startActivity(Intent(Intent.ACTION_VIEW, request?.url).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            } catch (e: ActivityNotFoundException) {
                // When no app can open the URL, the navigation is still cancelled and nothing is
                // shown.
                return true
            }
        } else {
            // An allowed link is not loaded without a connected network, and returning true
            // cancels it.
            if (!NetworkConnectivityCheck(context).isConnected()) {
                onAction(NoInternet)
                return true
            }
            return false
        }
        // Returning true stops the WebView from loading an external URL itself.
        return true
    }
}
