/*
 * Immutable state for a web view screen, starting in loading with no title, URL or error.
 */
package ru.renlero.seller.common.webview.presentation

import app.core.time.UiText

data class OzonWebViewViewState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
    val screenTitle: UiText? = null,
    val url: String? = null
)
