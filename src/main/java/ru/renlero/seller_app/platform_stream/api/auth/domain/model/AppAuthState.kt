/*
 * Four plain constants with no data or behavior attached.
 */
package ru.renlero.seller_app.platform_stream.api.auth.domain.model

enum class AppAuthState {
    INITIALIZATION, UNAUTHORIZED, LOCK_SCREEN, READY
}
