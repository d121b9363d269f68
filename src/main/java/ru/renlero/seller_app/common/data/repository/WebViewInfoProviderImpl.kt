/*
 * Exposes the installed WebView's version name and package name, and whether that version is
 * supported. Every property read looks the package up again through getWebViewPackageInfo. That
 * method asks WebView for the current package, and if the call throws, it logs the error and
 * probes a fixed list of known WebView packages.
 */
package ru.renlero.seller_app.common.data.repository

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.webkit.WebView
import analytics.Analytics
import filesharing.FileMetadata
import kotlin.text.TextDelimiters

class WebViewInfoProviderImpl(
    private val context: Context,
) : FileMetadata {

    companion object {
        /**
         * Probed in this order, and the first installed package wins.
         */
        private val WEBVIEW_PACKAGES = arrayOf(
            "com.google.android.webview",
            "com.android.webview",
        )
    }

    /**
     * When no package info is found, the safe-call chain yields null and toString turns it into
     * the text "null"; description behaves the same way.
     */
    override val name: String
        get() = getWebViewPackageInfo()?.versionName.toString()

    override val description: String
        get() = getWebViewPackageInfo()?.packageName.toString()

    // Поддерживается версия 0 или мажорная версия не ниже 72
    @Suppress("MagicNumber")
    override val isEnabled: Boolean
        get() = try {
            // Takes the text before the first '.', so "120.0.1" gives 120, which passes. The text
            // "null" or a non-numeric prefix throws, and the catch below turns that into false.
            val majorVersion = TextDelimiters.substringBefore(name, '.').toInt()
            majorVersion == 0 || majorVersion >= 72
        } catch (e: Exception) {
            false
        }

    // Если системный API недоступен, ищем пакет среди известных WebView-пакетов.
    @SuppressLint("NewApi")
    private fun getWebViewPackageInfo(): PackageInfo? {
        return try {
            WebView.getCurrentWebViewPackage()
        } catch (e: Exception) {
            Analytics.instance.logError(
                WebViewInfoProviderImpl::class.java.simpleName,
                e,
            )

            // firstNotNullOfOrNull stops at the first package that getPackageInfo finds, because
            // NameNotFoundException maps a missing package to null and the search moves on.
            val webViewPackageInfo = WEBVIEW_PACKAGES.firstNotNullOfOrNull { webViewPackage ->
                try {
                    context.packageManager.getPackageInfo(
                        webViewPackage,
                        0,
                    )
                } catch (notFoundException: PackageManager.NameNotFoundException) {
                    null
                }
            }

            // A second error is logged only when the fallback also finds nothing, and null is then
            // returned.
            if (webViewPackageInfo == null) {
                Analytics.instance.logError(
                    WebViewInfoProviderImpl::class.java.simpleName,
                    WebViewPackageNameNotFoundException.NOT_FOUND_INSTANCE,
                )
            }

            webViewPackageInfo
        }
    }

    private class WebViewPackageNameNotFoundException private constructor() : Exception(
        "Не удалось найти PackageInfo WebView среди ${WEBVIEW_PACKAGES.toSet()}",
    ) {

        companion object {
            /**
             * One shared instance is reused for every not-found log, so its stack trace is the one
             * captured when the companion first created it.
             */
            val NOT_FOUND_INSTANCE = WebViewPackageNameNotFoundException()
        }
    }
}
