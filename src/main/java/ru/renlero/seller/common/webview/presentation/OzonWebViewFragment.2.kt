package ru.renlero.seller.common.webview.presentation

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ru.renlero.seller.common.webview.presentation.WebViewAction.CloseScreen
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

@Composable
fun NativeWebViewScreen(
    state: WebViewViewState,
    webView: WebView,
    onAction: (WebViewAction) -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        // The title must be set before this screen is shown, because a null screenTitle throws
        // here.
        NavigationBarWithOptionalIcon(
            title = checkNotNull(state.screenTitle?.resolveCompose()) {
                "Empty screenTitle on WebView"
            },
            onBackClick = { if (webView.canGoBack()) webView.goBack() else onAction(CloseScreen) }
        )
        // isError is checked first, so it wins when both flags are set. Either error replaces the
        // content, so the WebView leaves the layout.
        when {
            state.isError ->
                ErrorMessageWithAction(
                    icon = R.drawable.errors2,
                    title = R.string.error_reload_failed_message,
                    description = R.string.error_reload_failed_description,
                    buttonLabel = R.string.error_refresh_label,
                    onClickRefresh = { reloadIfUrlPresent(webView, onAction) }
                )
            state.isNoInternetError ->
                ErrorMessageWithAction(
                    icon = R.drawable.errors_wi_fi,
                    title = R.string.error_no_internet_title,
                    description = R.string.error_no_internet_description,
                    buttonLabel = R.string.error_refresh_label,
                    onClickRefresh = { reloadIfUrlPresent(webView, onAction) }
                )
            else -> NativeWebViewContent(state, webView, onAction)
        }
    }
}

@Composable
fun NativeWebViewContent(
    state: WebViewViewState,
    webView: WebView,
    onAction: (WebViewAction) -> Unit
) {
    Box {
        SwipeRefreshWidget(
            modifier = Modifier.fillMaxSize(),
            refreshing = state.isRefreshing,
            shouldSwipe = true,
            onRefresh = { reloadIfUrlPresent(webView, onAction) }
        ) {
            NativeWebView(
                webView = webView,
                onAction = onAction,
            )
        }
        if (state.isLoading) {
            Progress()
        }
    }
}

@Composable
fun NativeWebView(
    webView: WebView,
    onAction: (WebViewAction) -> Unit
) {
    // System back walks the page history first and closes the screen only when there is none,
    // matching the bar's back button.
    BackHandler {
        if (webView.canGoBack()) webView.goBack()
        else onAction(CloseScreen)
    }

    // The factory hands back the caller's instance, so the same WebView and its history survive
    // recomposition.
    AndroidView(
        factory = { webView },
        modifier = Modifier.verticalScroll(rememberScrollState())
    )
}

/**
 * With no loaded URL nothing is reloaded and no Reload is sent, so the state is left as is.
 */
fun reloadIfUrlPresent(webView: WebView, onAction: (WebViewAction) -> Unit) {
    if (!webView.url.isNullOrBlank()) {
        webView.reload()
        onAction(WebViewAction.Reload)
    }
}

val secondaryHost = "portal" to "example"

val allowedHost = "marketplace" to "example"
