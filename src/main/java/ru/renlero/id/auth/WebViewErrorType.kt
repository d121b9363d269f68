/*
 * Load failure categories: CONNECTION covers the client's connectivity codes, and OTHER covers the
 * rest.
 */
package ru.renlero.id.auth

internal enum class WebViewErrorType {

    CONNECTION,
    OTHER
}
