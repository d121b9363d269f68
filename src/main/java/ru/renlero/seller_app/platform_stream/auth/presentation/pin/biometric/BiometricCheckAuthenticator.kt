/*
 * Unlocks a stored passkey with biometrics. show loads the saved IV and sets up an AES/CBC decrypt
 * cipher with the key from BiometricKeys. It then runs the prompt on the main thread and, after a
 * success, decrypts the locally stored passkey with the authorised cipher. The recovered passkey
 * decrypts the stored stub token and is then kept in the in-memory auth storage. A Cancelled
 * result is returned untouched, and a missing IV, passkey, token or cipher fails with
 * IllegalStateException.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.pin.biometric

import android.content.Context
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renlero.seller_app.R
import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.AppCipher
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.BiometricKeys
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class BiometricCheckAuthenticator(
    private val context: Context,
    private val passkeyRepository: AuthRepository,
    private val saveTokenUseCase: AppCipher,
    private val cryptoUseCase: BiometricKeys,
) : BiometricAuthenticator() {

    override fun createPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.auth_pin_create_biometric_suggest_title))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .setConfirmationRequired(false)
            .build()
    }

    override fun isAvailable(): Boolean {
        val biometricManager = BiometricManager.from(context)
        // BIOMETRIC_STRONG is required because the prompt is bound to a CryptoObject.
        val biometricCapability = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        return biometricCapability == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * Cipher setup and decryption run on Default, and only the prompt runs on Main.
     */
    override suspend fun show(fragment: Fragment): AuthResult = withContext(Dispatchers.Default) {
        val iv = checkNotNull(passkeyRepository.getPasskeyCipherIV())
        // With NoPadding, the stored ciphertext must be a multiple of 16 bytes, or doFinal throws
        // IllegalBlockSizeException.
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        // The IV is stored as NO_WRAP Base64. It must match the IV used for encryption, or the
        // first decrypted block comes out wrong.
        cipher.init(Cipher.DECRYPT_MODE, cryptoUseCase.biometricDecryptKey.get(), IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP)))
        val result = withContext(Dispatchers.Main) {
            authenticate(
                fragment = fragment,
                crypto = BiometricPrompt.CryptoObject(cipher),
                context = context,
            )
        }
        if (result is AuthResult.Success) {
            // This takes the cipher back from the authenticated CryptoObject, which is the object
            // the prompt authorised.
            val cipher1 = result.result.cryptoObject?.cipher
                ?: error("cipher")
            val passkeyString = passkeyRepository.getPasskeyLocally()
                ?: error("encrypted passkey")
            val passkey = Base64.decode(passkeyString, Base64.NO_WRAP)
            // The decrypted bytes are re-encoded as NO_WRAP Base64, and that string is what the
            // token step and the in-memory storage receive.
            val passkeyB64 = Base64.encodeToString(
                cipher1.doFinal(passkey),
                Base64.NO_WRAP,
            )
            val encryptedToken = passkeyRepository.getPlticaStubTokenLocally()
                ?: error("encryptedStubToken")
            saveTokenUseCase.decrypt(encryptedToken, passkeyB64)
            // This is reached only if the token decryption above did not throw, so the passkey is
            // stored in memory only after that step.
            passkeyRepository.authInMemoryStorage.saveFromPIN(passkeyB64)
        }
        // Cancelled is returned with no decryption or storage done.
        result
    }
}
