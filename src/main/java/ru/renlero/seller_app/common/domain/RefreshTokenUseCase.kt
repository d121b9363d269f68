/*
 * Exchanges the in-memory refresh token for new tokens by a request run on the calling thread. The
 * new access token is kept in memory, the new refresh token is encrypted with the in-memory
 * passkey and written to userSettings, and the access token is returned.
 */
package ru.renlero.seller_app.common.domain

import checks.checkValue
import java.io.IOException
import ru.renlero.seller_app.common.data.model.RefreshTokenRequest
import ru.renlero.seller_app.common.data.repository.TokensRepository
import cipher.AppCipher

class RefreshTokenUseCase(
    private val tokensRepository: TokensRepository,
    private val appCipher: AppCipher
) {
    @Throws(IOException::class)
    fun execute(): String {
        // Throws IllegalArgumentException before any request when no refresh token is held.
        val refreshToken = requireNotNull(tokensRepository.userInMemoryStorage.refreshToken) { "Refresh token is null" }
        val response = tokensRepository.api.refreshToken(RefreshTokenRequest(refreshToken)).execute().body()!!
        val passkey = tokensRepository.userInMemoryStorage.passkey
        checkValue(passkey) { "passkey" }
        // Encryption happens before either store is updated, so a failing passkey check or encrypt
        // leaves both the old access and refresh tokens in place.
        val newRefreshToken = appCipher.encrypt(response.refreshToken, passkey)
        tokensRepository.userInMemoryStorage.accessToken = response.accessToken
        tokensRepository.userSettings.putString("encrypted_refresh_token", newRefreshToken)
        return response.accessToken
    }
}
