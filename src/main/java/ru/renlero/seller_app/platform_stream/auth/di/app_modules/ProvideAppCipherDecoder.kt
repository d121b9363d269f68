package ru.renlero.seller_app.platform_stream.auth.di.app_modules

import android.util.Base64

// Base64 decoder (string to binary function) for AppCipher
internal object ProvideAppCipherDecoder : (String)-> ByteArray {
    override fun invoke(inputString: String): ByteArray {
        // Base64.decode throws IllegalArgumentException on input that is not valid Base64.
        return Base64.decode(inputString, BASE_64_ENCODE_FORMAT_FLAGS)
    }

    /**
     * Matches the encoder's flags so encoded strings decode back to the same bytes.
     */
    private const val BASE_64_ENCODE_FORMAT_FLAGS = Base64.NO_WRAP
}
