/*
 * Distinguishes two authorization modes, login and registration.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.sign_in

enum class AuthorizationWay {
    LOGIN,
    REGISTRATION
}
