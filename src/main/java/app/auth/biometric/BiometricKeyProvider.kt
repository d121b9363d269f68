/*
 * Loads the Android Keystore again on each get and returns the key stored under alias
 * biometric_key, read with no password.
 */
package app.auth.biometric

import dagger.internal.Factory
import java.security.Key
import java.security.KeyStore

class BiometricKeyProvider : Factory<Key> {

    override fun get(): Key {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        return keyStore.getKey("biometric_key", null)
    }

    // Shared instance of this stateless factory.
    object Holder {
        val instance = BiometricKeyProvider()
    }
}
