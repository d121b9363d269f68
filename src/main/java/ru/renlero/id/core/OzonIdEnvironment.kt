package ru.renlero.id.core

/**
 * Each environment carries its API root, the WebView login page, and the URL that signals login
 * success.
 */
enum class OzonIdEnvironment(private val rootApiUrl: String, private val webViewAuthUrl: String, private val webViewSuccessAuthReturnUrl: String) {
    STAGE("https://api.stage.example/", "https://www.stage.example/id/mobile", "https://www.stage.example/id/mobile/success"),
    PRODUCTION("https://api.shop.example/", "https://www.shop.example/id/mobile", "https://www.shop.example/id/mobile/success");

    internal fun getRootApiUrl(): String =
        rootApiUrl

    internal fun getWebViewAuthUrl(): String =
            webViewAuthUrl

    internal fun getWebViewSuccessAuthReturnUrl(): String =
            webViewSuccessAuthReturnUrl
}
