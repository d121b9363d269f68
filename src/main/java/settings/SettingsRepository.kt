package settings

import dashboard.settings.storage.PreferencesStore

/**
 * The app's plain settings (app-enter counter, in-app review dates): the preferences store the
 * review tasks read and write.
 */
class SettingsRepository(val preferencesStore: PreferencesStore)
