package app.webview

/** Hands the next web view screen its page (address, title, analytics name); null clears it. */
interface SetWebViewDataUseCase {
    fun set(webViewData: OzonWebViewData?)
}
