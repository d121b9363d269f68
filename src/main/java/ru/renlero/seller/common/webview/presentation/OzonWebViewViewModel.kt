/*
 * Keeps the state of a web page screen and turns WebViewAction events into state changes or
 * closing the screen. Title, URL and analytics name come from a shared in-memory holder, which
 * must hold a binding before the view model is built, or construction fails. Reload starts loading
 * and clears the error. PageFinished ends loading. LoadError and NoInternet both end loading with
 * isError set, so the state cannot tell them apart.
 */
package ru.renlero.seller.common.webview.presentation

import appinfo.AppInfoRepository
import presentation.holder.ClearableHolder
import ru.renlero.seller.common.webview.presentation.WebViewAction.CloseScreen
import ru.renlero.seller.common.webview.presentation.WebViewAction.LoadError
import ru.renlero.seller.common.webview.presentation.WebViewAction.NoInternet
import ru.renlero.seller.common.webview.presentation.WebViewAction.PageFinished
import ru.renlero.seller.common.webview.presentation.WebViewAction.Reload
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class OzonWebViewViewModel(
    inMemoryStorage: ClearableHolder,
    val screenRouter: ScreenRouter,
    val appInfoRepository: AppInfoRepository,
) : FlowViewModel<OzonWebViewViewState, WebViewAction>(initialState = OzonWebViewViewState()) {

    /**
     * checkNotNull throws IllegalStateException with this message when binding is null.
     */
    val webViewHolder = checkNotNull(inMemoryStorage.binding) {
        "Данные webView не инициализированы"
    }

    override val screenName by lazy { webViewHolder.analyticsScreenName }

    init {
        // This runs after webViewHolder is assigned, because initializers and init blocks run in
        // declaration order.
        setViewState(viewState.copy(screenTitle = webViewHolder.screenTitle, url = webViewHolder.url))
    }

    override fun screenName(): String = screenName

    override fun handleAction(action: WebViewAction) {
        when (action) {
            is CloseScreen -> screenRouter.close()
            is Reload -> setViewState(
                viewState.copy(
                    isLoading = true,
                    isRefreshing = false,
                    isError = false
                )
            )
            is PageFinished -> setViewState(viewState.copy(isLoading = false, isRefreshing = false))
            is LoadError -> setViewState(
                viewState.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isError = true
                )
            )
            is NoInternet -> setViewState(
                viewState.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isError = true
                )
            )
        }
    }
}
