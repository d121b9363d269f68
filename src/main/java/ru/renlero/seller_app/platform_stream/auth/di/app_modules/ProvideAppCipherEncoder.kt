package ru.renlero.seller_app.platform_stream.auth.di.app_modules

import android.util.Base64

// Base64 encoder (binary to string function) for AppCipher
internal object ProvideAppCipherEncoder : (ByteArray)->String {
    override fun invoke(inputByteArray: ByteArray): String {
        return Base64.encodeToString(inputByteArray, BASE_64_ENCODE_FORMAT_FLAGS)
    }

    /**
     * NO_WRAP keeps the output on one line; keep it equal to the decoder's flags.
     */
    private const val BASE_64_ENCODE_FORMAT_FLAGS = Base64.NO_WRAP
}
