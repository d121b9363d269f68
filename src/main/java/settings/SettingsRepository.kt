package settings

import dashboard.settings.storage.PreferencesStore

/**
 * The app's plain settings (app-enter counter, in-app review dates): the preferences store the
 * review tasks read and write.
 */
class SettingsRepository(val preferencesStore: PreferencesStore) {

    /** The signed-in user's numeric id under the key the account store uses; 0 when none is kept here. */
    fun getUserId(): Long = preferencesStore.getString("user_id", null)?.toLongOrNull() ?: 0L
}
