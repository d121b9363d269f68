package ru.renlero.seller_app.platform_stream.auth.data.repository

import company.CompanyInMemoryStorage
import company.TokenInMemoryStorage
import repository.CurrencyRepository

/**
 * The session's secrets: what is kept in memory for this process ([authInMemoryStorage]) and what
 * is stored, encrypted, in the secure settings to unlock the next start with the PIN or biometrics.
 */
class AuthRepository(
    val secureSettingsRepository: SecureSettingsRepository,
    val authInMemoryStorage: TokenInMemoryStorage,
    val companyInMemoryStorage: CompanyInMemoryStorage,
    val currencyRepository: CurrencyRepository,
) {

    /** The IV the biometric key encrypted the passkey with (Base64), or null without biometrics. */
    fun getPasskeyCipherIV(): String? = secureSettingsRepository.storage.getString("passkey_iv", null)

    /** The passkey encrypted with the biometric key (Base64), or null without biometrics. */
    fun getPasskeyLocally(): String? = secureSettingsRepository.storage.getString("encrypted_passkey", null)

    /** The refresh token encrypted with the passkey, or null before a PIN was created. */
    fun getPlticaStubTokenLocally(): String? = secureSettingsRepository.storage.getString("encrypted_refresh_token", null)
}
