/*
 * Supplies a Tink Aead to the dependency graph. Each get call builds an AndroidKeysetManager over
 * a keyset kept in shared preferences and wrapped by an Android Keystore master key, then returns
 * that keyset's primitive. The fixed names in the companion make every call reach the same stored
 * keyset.
 */
package ru.renlero.seller_app.platform_stream.auth.di.app_modules

import android.content.Context
import com.google.crypto.tink.Aead
import com.google.crypto.tink.aead.AeadKeyTemplates
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import dagger.internal.Factory

// Returns AEAD primitive of the master keyset protected by the Android Keystore
class AeadProvider(
    val contextProvider: dagger.internal.Provider<Context>,
) : Factory<Aead> {

    override fun get(): Aead {
        val context = contextProvider.get()
        val builder = AndroidKeysetManager.Builder()
        builder.withSharedPref(context, MASTER_KEY_NAME, MASTER_KEYS_FILE_NAME)
        // The template is used only when no keyset is stored yet, to generate one.
        builder.withKeyTemplate(AeadKeyTemplates.AES256_GCM)
        builder.withMasterKeyUri(MASTER_KEY_URI)
        val keysetManager = builder.build()
        val keysetHandle = synchronized(keysetManager) {
            keysetManager.keysetHandle
        }
        return keysetHandle.getPrimitive(Aead::class.java)
    }

    private companion object {
        const val MASTER_KEY_NAME = "master_keyset"
        const val MASTER_KEYS_FILE_NAME = "master_key_preference"
        const val MASTER_KEY_URI = "android-keystore://ozon_seller_master_key"
    }
}
