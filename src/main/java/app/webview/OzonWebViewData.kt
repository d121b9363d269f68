/*
 * Values for opening a web view screen: an analytics screen name, the URL and a UiText title.
 */
package app.webview

import app.core.time.UiText

data class OzonWebViewData(
    val analyticsScreenName: String,
    val url: String,
    val screenTitle: UiText,
)
