package ru.renlero.seller.common.webview.presentation

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import components.ComponentBase
import components.ViewModelFactoryProvider
import injection.InjectionRegistry
import injectionkeys.WebViewComponentKey
import ru.renlero.seller_app.core.base.ComposeFragment
import app.util.ViewUtils

class OzonWebViewFragment : ComposeFragment<OzonWebViewViewState, OzonWebViewAction>() {

    override val viewModel: OzonWebViewViewModel by viewModels {
        ViewModelFactoryProvider(
            (InjectionRegistry.Instance.component(this, WebViewComponentKey) as ComponentBase).viewModelProviders()
        )
    }

    /**
     * Built once per fragment on first access, which needs the fragment attached because of
     * requireContext; every recomposition reuses this instance.
     */
    private val webView: WebView by lazy {
        WebView(requireContext()).apply {
            val isIdsBarrierReleased = ViewUtils.isReleased(viewModel.appInfoRepository)

            // The client only lets the WebView navigate within the chosen pair of hosts
            val allowedHosts = if (isIdsBarrierReleased) {
                allowedHost
            } else {
                ozonRuMeHost
            }
            val applicationContext = context.applicationContext
            webViewClient = OzonWebViewClient(viewModel::onAction, applicationContext, allowedHosts)
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.allowFileAccess = false
            settings.allowContentAccess = false
        }
    }

    /**
     * Writes the WebView's navigation state into the bundle that onViewCreated later passes to
     * restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        webView.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null bundle means the WebView's own history was saved, so it is restored instead
        // of reloading the start URL.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        } else {
            val url = viewModel.stateFlow.value.url
            val loadError = OzonWebViewAction.LoadError
            when {
                // A null or blank URL is never loaded; the view model gets LoadError instead.
                url != null && !url.isBlank() -> webView.loadUrl(url)
                else -> viewModel.onAction(loadError)
            }
        }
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
