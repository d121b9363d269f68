package webview

/** The system WebView's version (name), package (description) and whether it is new enough for the ID sign-in page. */
typealias WebViewInfoProvider = filesharing.FileMetadata
