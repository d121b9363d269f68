package ru.renlero.seller_app.platform_stream.auth.di.app_modules

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import dagger.internal.Factory
import dashboard.settings.storage.PreferencesStore

// Returns PreferencesStore backed by EncryptedSharedPreferences
class EncryptedPrefsFactory(
    contextFactory: dagger.internal.e<Context>,
) : Factory<PreferencesStore> {

    val contextProvider: rc.a_2<Context> = contextFactory

    override fun get(): PreferencesStore {
        val context = contextProvider.get()

        // Registers deterministic AEAD and AEAD primitives; the field read triggers class initialization
        t9.b_2.a
        com.google.crypto.tink.h_2.h(t9.c_2())
        com.google.crypto.tink.h_2.f(t9.a_2(), true)
        r9.a_2.a()

        // The registrations above must run first, since both keysets below are built against those
        // primitives.
        val keyKeysetBuilder = u9.a_2.a_3()
        keyKeysetBuilder.e = KEY_ENCRYPTION_SCHEME.b()
        // Both keysets are stored in the same preferences file as the encrypted entries, under
        // separate aliases.
        keyKeysetBuilder.e(context, KEY_KEYSET_ALIAS, ENCRYPTED_PREFS_NAME)
        keyKeysetBuilder.d(MASTER_KEY_URI)
        val keyKeysetManager = keyKeysetBuilder.a()
        val keyKeysetHandle = synchronized(keyKeysetManager) {
            keyKeysetManager.b.c()
        }

        val valueKeysetBuilder = u9.a_2.a_3()
        valueKeysetBuilder.e = VALUE_ENCRYPTION_SCHEME.b()
        valueKeysetBuilder.e(context, VALUE_KEYSET_ALIAS, ENCRYPTED_PREFS_NAME)
        valueKeysetBuilder.d(MASTER_KEY_URI)
        val valueKeysetManager = valueKeysetBuilder.a()
        val valueKeysetHandle = synchronized(valueKeysetManager) {
            valueKeysetManager.b.c()
        }

        // Keys use deterministic encryption so one name always maps to the same stored key and
        // lookups work; values use randomized AEAD.
        val deterministicAead = keyKeysetHandle.a(q9.c_2::class.java)
        val aead = valueKeysetHandle.a(q9.a_2::class.java)

        // MODE_PRIVATE limits the underlying file to this app.
        val prefs = EncryptedSharedPreferences(
            context.getSharedPreferences(ENCRYPTED_PREFS_NAME, Context.MODE_PRIVATE),
            aead,
            deterministicAead,
        )

        return PreferencesStore(prefs)
    }

    private companion object {
        val KEY_ENCRYPTION_SCHEME = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
        val VALUE_ENCRYPTION_SCHEME = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM

        const val ENCRYPTED_PREFS_NAME = "encrypted_preference"
        /**
         * Renaming these aliases, the file or the master key leaves existing keysets unfound and
         * stored entries unreadable.
         */
        const val KEY_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
        const val VALUE_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
        const val MASTER_KEY_URI = "android-keystore://encrypted_preference_master_key"
    }
}
