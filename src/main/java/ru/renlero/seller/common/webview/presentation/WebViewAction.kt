/*
 * Events from page loads, load errors, closing and reloading, handled by the web page view model.
 */
package ru.renlero.seller.common.webview.presentation

sealed interface WebViewAction {
    object PageFinished : WebViewAction
    object CloseScreen : WebViewAction
    object LoadError : WebViewAction
    object NoInternet : WebViewAction
    object Reload : WebViewAction
}
