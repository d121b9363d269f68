/*
 * Holds the PreferencesStore used for app settings and exposes it unchanged.
 */
package app.settings

import dashboard.settings.storage.PreferencesStore

class AppSettingsHolder(val appSettingsStorage: PreferencesStore)
