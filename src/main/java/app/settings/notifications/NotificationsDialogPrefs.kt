/*
 * Keeps the dialog's display count and last display date in PreferencesStore; each get and set
 * goes straight to storage with no caching, and unset values read as 0.
 */
package app.settings.notifications

import dashboard.settings.storage.PreferencesStore
import dialogs.DialogPrefs

/**
 * Класс для хранения настроечных данных для диалога о неполучении пушей
 */
class NotificationsDialogPrefs(val storage: PreferencesStore) : DialogPrefs {

    override var showedTimes: Int
        get() = storage.preferences.getInt(NOTIFICATIONS_DIALOG_SHOWED_TIMES, 0)
        set(value) {
            storage.putInt(value, NOTIFICATIONS_DIALOG_SHOWED_TIMES)
        }

    override var showedDate: Long
        get() = storage.getLong(NOTIFICATIONS_DIALOG_SHOWED_DATE, 0L)
        set(value) {
            storage.putLong(value, NOTIFICATIONS_DIALOG_SHOWED_DATE)
        }

    companion object {
        /**
         * Renaming either key makes stored values read back as 0, since the old entries are no
         * longer read.
         */
        private const val NOTIFICATIONS_DIALOG_SHOWED_TIMES = "disabled_notifications_dialog_showed_times"
        private const val NOTIFICATIONS_DIALOG_SHOWED_DATE = "disabled_notifications_dialog_showed_date"
    }
}
