/*
 * Receives the single boolean outcome reported by the auth WebView fragment.
 */
package ru.renlero.id.auth

internal interface AuthWebViewResultCallback {
    fun onResult(success: Boolean)
}
