/*
 * Supplies a fresh AES KeyGenerator from the Android Keystore provider on each get call, with one
 * shared factory instance kept in Holder.
 */
package app.auth.biometric

import android.security.keystore.KeyProperties
import dagger.internal.Factory
import javax.crypto.KeyGenerator

class AesKeyGeneratorProvider : Factory<KeyGenerator> {

    override fun get(): KeyGenerator {
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
    }

    // Shared instance of this stateless factory.
    object Holder {
        val instance = AesKeyGeneratorProvider()
    }
}
