/*
 * Holds the process-wide WebView cookie manager, taken once when the store is built.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import android.webkit.CookieManager
import appinfo.AppInfoRepository

class AppCookieStore(private val appInfoRepository: AppInfoRepository) {

    val cookieManager: CookieManager = CookieManager.getInstance()
}
