package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository

/**
 * Exposes the auth repository and appCipher to callers and declares no behaviour of its own.
 */
class SecureAuthDataHolder(
    val authRepository: AuthRepository,
    val appCipher: AppCipher
) {

}
