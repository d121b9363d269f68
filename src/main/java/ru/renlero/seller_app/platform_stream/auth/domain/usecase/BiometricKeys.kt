/*
 * Pairs the key providers used for biometric encryption and decryption.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import java.security.Key
import provider.KeyProvider

class BiometricKeys(
    val biometricEncryptKey: KeyProvider<Key>,
    val biometricDecryptKey: KeyProvider<Key>
)
