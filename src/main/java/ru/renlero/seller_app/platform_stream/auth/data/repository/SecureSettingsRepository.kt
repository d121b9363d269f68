package ru.renlero.seller_app.platform_stream.auth.data.repository

import dashboard.settings.storage.PreferencesStore

/**
 * The session's settings kept across restarts in the app's secure preferences: the PIN salt, the
 * refresh token and passkey in encrypted form, the biometric flag and the current company's id.
 */
open class SecureSettingsRepository(val storage: PreferencesStore)
