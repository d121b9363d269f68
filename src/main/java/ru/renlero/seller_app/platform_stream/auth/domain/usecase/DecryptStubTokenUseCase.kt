/*
 * Derives a passkey from a PIN and the stored salt, and runs decrypt on the stored encrypted
 * refresh token with it. After decrypt returns, it keeps the passkey in in-memory auth storage.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository

class DecryptStubTokenUseCase(
    private val authRepository: AuthRepository,
    private val appCipher: AppCipher
) {
    fun execute(pin: String) {
        // requireNotNull throws IllegalArgumentException with the message salt when the key is
        // missing. The token read below fails the same way.
        val salt = requireNotNull(authRepository.secureSettingsRepository.storage.getString("salt", null)) { "salt" }
        val passkey = appCipher.derivePasskey(pin, salt)
        val encryptedRefreshToken = requireNotNull(authRepository.secureSettingsRepository.storage.getString("encrypted_refresh_token", null)) { "encryptedStubToken" }
        appCipher.decrypt(encryptedRefreshToken, passkey)

        authRepository.authInMemoryStorage.passkey = passkey
    }
}
