package ru.renlero.id.core

/**
 * Each environment carries its API root, the WebView login page, and the URL that signals login
 * success.
 */
enum class OzonIdEnvironment(private val rootApiUrl: String, private val webViewAuthUrl: String, private val webViewSuccessAuthReturnUrl: String) {
    STAGE("https://api.stage.example/", "https://www.stage.example/id/mobile", "https://www.stage.example/id/mobile/success"),
    PRODUCTION("https://api.shop.example/", "https://www.shop.example/id/mobile", "https://www.shop.example/id/mobile/success");

    // The system property seller.id.baseUrl (a root URL ending with "/") points the ID pages at
    // another server: the local backend stand-in of the tests and the start command.
    internal fun getRootApiUrl(): String =
        System.getProperty("seller.id.baseUrl") ?: rootApiUrl

    internal fun getWebViewAuthUrl(): String =
            System.getProperty("seller.id.baseUrl")?.let { it + "id/mobile" } ?: webViewAuthUrl

    internal fun getWebViewSuccessAuthReturnUrl(): String =
            System.getProperty("seller.id.baseUrl")?.let { it + "id/mobile/success" } ?: webViewSuccessAuthReturnUrl
}
