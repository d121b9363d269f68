/*
 * Offers to turn on biometrics after a PIN is created: show encrypts the in-memory passkey with a
 * cipher unlocked by a strong-biometric prompt and saves the result. The cipher is set up off the
 * main thread, the prompt runs on Main through the inherited authenticate, and only a success
 * writes the ciphertext, IV and a use flag to secure storage. isAvailable checks for strong
 * biometrics.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.pin.biometric

import android.content.Context
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renlero.seller_app.R
import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.BiometricKeys

/**
 * Кейс, когда пользователь создаёт пинкод и предлагаем ему включить биометрию
 */
class BiometricSuggestionAuthenticator(
    private val cipherUseCase: BiometricKeys,
    private val passkeyRepository: AuthRepository,
    private val context: Context
): BiometricAuthenticator() {
    override suspend fun show(fragment: Fragment) : AuthResult = withContext(Dispatchers.Default) {
        // With NoPadding, doFinal needs input whose length is a multiple of the 16-byte AES block,
        // so the decoded passkey must meet this or doFinal throws.
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, cipherUseCase.biometricEncryptKey.get())
        val cryptoObject = BiometricPrompt.CryptoObject(cipher)
        // The prompt must run on the main thread; the code after it continues on Default.
        val res = withContext(Dispatchers.Main) {
            authenticate(fragment, cryptoObject,  context)
        }
        if (res is AuthResult.Success) {
            // If the result carries no cipher, requireNotNull throws IllegalArgumentException with
            // message "cipher".
            val biometricCryptoObject = requireNotNull(res.result.cryptoObject?.cipher) { "cipher" }
            val passkeyBase64 = requireNotNull(passkeyRepository.authInMemoryStorage.passkey) {
                "passkey"
            }
            val encryptedPasskeyBytes =
                biometricCryptoObject.doFinal(Base64.decode(passkeyBase64, Base64.NO_WRAP))


            val encryptedPasskey = Base64.encodeToString(encryptedPasskeyBytes, Base64.NO_WRAP)
            passkeyRepository.secureSettingsRepository.storage.putString(
                "encrypted_passkey",
                encryptedPasskey
            )

            // Init in ENCRYPT_MODE generates this IV, and CBC decryption of the stored passkey
            // later needs it.
            val iv = biometricCryptoObject.iv

            val ivString: String = Base64.encodeToString(iv, Base64.NO_WRAP)

            passkeyRepository.secureSettingsRepository.storage.putString(
                "passkey_iv",
                ivString
            )

            // The flag is written last, after both values it depends on.
            passkeyRepository.secureSettingsRepository.storage.putBoolean(
                "biometric_use",
                true
            )
        }
        // Any result other than Success is returned unchanged, and nothing is stored.
        res
    }

    override fun createPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.auth_pin_create_biometric_suggest_title))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .setConfirmationRequired(true)
            .build()
    }

    override fun isAvailable(): Boolean {
        val biometricManager = BiometricManager.from(context)
        // Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, gives
        // false.
        return when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> true
            else -> false
        }
    }
}
