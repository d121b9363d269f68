/*
 * Shows a web page inside a Compose fragment and routes user and page events to the view model as
 * WebViewAction values. The fragment lazily builds one WebView, picks the host pair its client
 * accepts, and either restores saved history or loads the URL from the view-model state.
 * Composables read that state to show an error panel or the page with pull-to-refresh and a
 * loading overlay. Back presses, from the navigation bar or the system, step back through web
 * history before sending CloseScreen.
 */
package ru.renlero.seller.common.webview.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory
import injection.InjectionRegistry
import injectionkeys.WebViewComponentKey
import ru.renlero.seller_app.core.base.ComposeFragment
import app.util.ViewUtils
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ru.renlero.seller.common.webview.presentation.WebViewAction.CloseScreen
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

class OzonWebViewFragment : ComposeFragment<OzonWebViewViewState, WebViewAction>() {

    /**
     * The factory gets its providers from the component registered under WebViewComponentKey; if
     * that component is not a ComponentBase, the cast throws.
     */
    override val viewModel: OzonWebViewViewModel by viewModels {
        ViewModelFactory(
            (InjectionRegistry.Instance.component(this, WebViewComponentKey) as ComponentBase).viewModelProviders()
        )
    }

    /**
     * The Lazy is kept as its own property so onDestroy can ask isInitialized() without creating a
     * WebView; the same instance is then reused by every recomposition.
     */
    private val webViewLazy = lazy {
        WebView(requireContext()).apply {
            // When this returns true allowedHost is used, otherwise secondaryHost.
            val isIdsBarrierReleased = ViewUtils.isReleased(viewModel.appInfoRepository)

            // The client only lets the WebView navigate within the chosen pair of hosts
            val allowedHosts = if (isIdsBarrierReleased) {
                allowedHost
            } else {
                secondaryHost
            }
            val applicationContext = context.applicationContext
            webViewClient = AppWebViewClient(viewModel::onAction, applicationContext, allowedHosts)
            // Scripts and DOM storage are on for page content, while file and content-provider
            // URLs stay off.
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.allowFileAccess = false
            settings.allowContentAccess = false
        }
    }
    private val webView: WebView by webViewLazy

    override fun onSaveInstanceState(outState: Bundle) {
        webView.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A saved bundle restores the WebView's history instead of reloading, so the user keeps
        // their place after recreation.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        } else {
            val url = viewModel.stateFlow.value.url
            val loadError = WebViewAction.LoadError
            when {
                // A null or blank URL, e.g. "", never reaches loadUrl and is reported as LoadError
                // instead.
                url != null && !url.isBlank() -> webView.loadUrl(url)
                else -> viewModel.onAction(loadError)
            }
        }
    }

    override fun onDestroy() {
        // A fragment destroyed before its view was made has no WebView to release.
        if (webViewLazy.isInitialized()) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            // The WebView is detached from its parent before destroy().
            webView.destroy()
        }
        super.onDestroy()
    }

    @Composable
    override fun ScreenWrapper() {
        val state by viewModel.stateFlow.collectAsState()
        NativeWebViewScreen(
            state = state,
            webView = webView,
            onAction = viewModel::onAction,
        )
    }
}

@Composable
fun NativeWebViewScreen(
    state: OzonWebViewViewState,
    webView: WebView,
    onAction: (WebViewAction) -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        // checkNotNull throws IllegalStateException if the title or its resolved text is null.
        NavigationBarWithOptionalIcon(
            title = checkNotNull(state.screenTitle?.resolveCompose()) {
                "Empty screenTitle on WebView"
            },
            onBackClick = { if (webView.canGoBack()) webView.goBack() else onAction(CloseScreen) }
        )
        // isError is checked first, so when both flags are set the generic reload error is shown.
        when {
            state.isError ->
                ErrorMessageWithAction(
                    icon = R.drawable.errors2,
                    title = R.string.error_reload_failed_message,
                    description = R.string.error_reload_failed_description,
                    buttonLabel = R.string.error_refresh_label,
                    onClick = { reloadIfUrlPresent(webView, onAction) }
                )
            state.isNoInternetError ->
                ErrorMessageWithAction(
                    icon = R.drawable.errors_wi_fi,
                    title = R.string.error_no_internet_title,
                    description = R.string.error_no_internet_description,
                    buttonLabel = R.string.error_refresh_label,
                    onClick = { reloadIfUrlPresent(webView, onAction) }
                )
            else -> NativeWebViewContent(state, webView, onAction)
        }
    }
}

@Composable
fun NativeWebViewContent(
    state: OzonWebViewViewState,
    webView: WebView,
    onAction: (WebViewAction) -> Unit
) {
    Box {
        SwipeRefreshWidget(
            modifier = Modifier.fillMaxSize(),
            isRefreshing = state.isRefreshing,
            swipeEnabled = true,
            onRefresh = { reloadIfUrlPresent(webView, onAction) }
        ) {
            NativeWebView(
                webView = webView,
                onAction = onAction,
            )
        }
        // Progress comes after the refresh widget in the Box, so it is drawn over the page.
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
    // Same rule as the toolbar back button: web history first, CloseScreen only when there is
    // none.
    BackHandler {
        if (webView.canGoBack()) webView.goBack()
        else onAction(CloseScreen)
    }

    // The factory hands back the fragment's single WebView rather than creating one.
    AndroidView(
        factory = { webView },
        modifier = Modifier.verticalScroll(rememberScrollState())
    )
}

/**
 * If the first load never ran, e.g. a blank state URL led to LoadError, webView.url stays empty,
 * so refresh does nothing and no Reload action is sent.
 */
fun reloadIfUrlPresent(webView: WebView, onAction: (WebViewAction) -> Unit) {
    if (!webView.url.isNullOrBlank()) {
        webView.reload()
        onAction(WebViewAction.Reload)
    }
}

/**
 * The first and second values of each pair are what the fragment hands to AppWebViewClient as its
 * allowed hosts.
 */
val secondaryHost = "portal" to "example"

val allowedHost = "marketplace" to "example"
