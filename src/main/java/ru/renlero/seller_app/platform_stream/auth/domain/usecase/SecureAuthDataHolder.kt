package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository

/**
 * Exposes appCipher to callers and declares no behaviour of its own.
 */
class SecureAuthDataHolder(
    private val authRepository: AuthRepository,
    val appCipher: AppCipher
) {

}
