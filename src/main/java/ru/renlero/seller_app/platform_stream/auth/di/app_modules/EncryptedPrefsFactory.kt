package ru.renlero.seller_app.platform_stream.auth.di.app_modules

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import dagger.internal.Factory
import dashboard.settings.storage.PreferencesStore

// Returns PreferencesStore backed by EncryptedSharedPreferences
class EncryptedPrefsFactory(
    contextFactory: dagger.internal.Factory<Context>,
) : Factory<PreferencesStore> {

    val contextProvider: dagger.internal.Provider<Context> = contextFactory

    override fun get(): PreferencesStore {
        val context = contextProvider.get()

        // The library's create registers the deterministic AEAD and AEAD primitives, builds the key
        // keyset (deterministic, so one name always maps to the same stored key and lookups work) and
        // the value keyset (randomized AEAD), both stored in the same preferences file as the
        // encrypted entries under separate aliases and protected by the master key, and opens the
        // file with MODE_PRIVATE.
        val prefs = EncryptedSharedPreferences.create(
            ENCRYPTED_PREFS_NAME,
            MASTER_KEY_URI.removePrefix(KEYSTORE_URI_PREFIX),
            context,
            KEY_ENCRYPTION_SCHEME,
            VALUE_ENCRYPTION_SCHEME,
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
        const val KEYSTORE_URI_PREFIX = "android-keystore://"
    }
}
