/*
 * Three sign-in stages as plain constants; no transitions are defined.
 */
package ru.renlero.seller_app.platform_stream.api.auth.domain.model

enum class AuthState {
    NEED_SIGN_IN, NEED_PIN, AUTHENTICATED
}
