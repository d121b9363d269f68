package crypto

/**
 * The authenticated cipher AppCipher encrypts the session's secrets with: Tink's AEAD primitive
 * (encrypt/decrypt with associated data, here the passkey).
 */
typealias SymmetricCipher = com.google.crypto.tink.Aead
