/*
 * Holds a single PreferencesStore as the read-only property appSettingsStorage.
 */
package app.onboarding

import dashboard.settings.storage.PreferencesStore

class AppSettingsHolder(
    val appSettingsStorage: PreferencesStore,
)
