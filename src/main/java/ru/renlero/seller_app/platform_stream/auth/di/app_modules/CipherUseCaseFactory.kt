/*
 * Supplies an AppCipher to the dependency graph by pairing the injected Aead with the single-line
 * (NO_WRAP) Base64 encoder and decoder objects that turn ciphertext bytes into strings and back.
 */
package ru.renlero.seller_app.platform_stream.auth.di.app_modules

import dagger.internal.Factory
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.AppCipher

// Returns AppCipher built on the AEAD with Base64 encoding
class CipherUseCaseFactory(
    val aeadProvider: dagger.internal.Provider<com.google.crypto.tink.Aead>,
) : Factory<AppCipher> {

    override fun get(): AppCipher {
        val aead = aeadProvider.get()

        val cipher = AppCipher(
            cipher = aead,
            base64Encoder = ProvideAppCipherEncoder,
            base64Decoder = ProvideAppCipherDecoder,
        )

        return cipher
    }
}
