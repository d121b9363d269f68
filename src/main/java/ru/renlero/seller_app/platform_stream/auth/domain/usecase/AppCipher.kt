/*
 * Wraps a symmetric cipher so callers deal in text: encrypt turns plain text into Base64
 * ciphertext, decrypt reverses it, and derivePasskey stretches a PIN with a salt into a Base64 key
 * string.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import crypto.SymmetricCipher

class AppCipher(
    private val cipher: SymmetricCipher,
    val base64Encoder: (ByteArray) -> String,
    private val base64Decoder: (String) -> ByteArray,
) {

    fun encrypt(plainText: String, key: String): String {
        // The text and the key both become UTF-8 bytes, and the key string's bytes go to the
        // cipher unchanged.
        val encrypted = cipher.encrypt(plainText.toByteArray(), key.toByteArray())
        return base64Encoder(encrypted)
    }

    fun decrypt(cipherText: String, passkey: String): String {
        val decrypted = cipher.decrypt(base64Decoder(cipherText), passkey.toByteArray())
        return String(decrypted)
    }

    fun derivePasskey(pin: String, saltString: String): String {
        val password = pin.toCharArray()
        val salt = saltString.toByteArray()
        val iterations = 10000
        // The length is in bits, so 128 bits give 16 key bytes, which encode to 24 Base64
        // characters.
        val outputKeyLength = 128

        val keySpec = PBEKeySpec(password, salt, iterations, outputKeyLength)
        val secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val keyBytes = secretKeyFactory.generateSecret(keySpec).encoded

        return base64Encoder(keyBytes)
    }
}
