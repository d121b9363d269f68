package ru.renlero.seller_app.platform_stream.auth.di.app_modules

import android.content.Context
import dagger.internal.Factory

// Returns AEAD primitive of the master keyset protected by the Android Keystore
class AeadProvider(
    val contextProvider: rc.a_2<Context>,
) : Factory<q9.a_2> {

    override fun get(): q9.a_2 {
        val context = contextProvider.get()
        val builder = u9.a_2.a_3()
        builder.e(context, MASTER_KEY_NAME, MASTER_KEYS_FILE_NAME)
        builder.e = r9.f_2.h()
        builder.d(MASTER_KEY_URI)
        val keysetManager = builder.a()
        // The handle is read while holding the manager's monitor, so it is never taken mid-update
        // by another thread locking the same object.
        val keysetHandle = synchronized(keysetManager) {
            keysetManager.b.c()
        }
        return keysetHandle.a(q9.a_2::class.java)
    }

    private companion object {
        const val MASTER_KEY_NAME = "master_keyset"
        const val MASTER_KEYS_FILE_NAME = "master_key_preference"
        /**
         * Changing any of these names points at a different stored keyset, so earlier ciphertext
         * cannot be read back.
         */
        const val MASTER_KEY_URI = "android-keystore://ozon_seller_master_key"
    }
}
