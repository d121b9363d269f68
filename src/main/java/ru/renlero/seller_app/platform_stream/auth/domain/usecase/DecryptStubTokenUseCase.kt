package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import com.google.android.gms.internal.mlkit_vision_barcode.lb_2
import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository

class DecryptStubTokenUseCase(
    private val authRepository: AuthRepository,
    private val appCipher: AppCipher
) {
    /**
     * The decrypted token is not kept. What is stored as pinCode is the derived passkey, not the
     * PIN.
     */
    fun execute(pin: String) {
        val salt = authRepository.localAuthDataSource.preferences.sharedPreferences.getString("salt", null)
        lb_2.V(salt) { "salt" }
        // The passkey depends on both PIN and salt, so the same PIN with a different salt gives a
        // different passkey.
        val passkey = appCipher.derivePasskey(pin, salt)
        val encryptedRefreshToken = authRepository.localAuthDataSource.preferences.getString("encrypted_refresh_token", null)
        lb_2.V(encryptedRefreshToken) { "encryptedStubToken" }
        appCipher.decrypt(encryptedRefreshToken, passkey)

        authRepository.inMemoryAuthRepository.pinCode = passkey
    }
}
