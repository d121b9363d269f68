package notifications

import dashboard.settings.storage.PreferencesStore

/** Marks the chat list's "notifications are off" dialog as shown, so it is not offered again. */
class SetNotificationDialogAsShownUseCase(private val preferencesStore: PreferencesStore) {

    fun execute() {
        preferencesStore.putBoolean(CheckNotificationDialogNecessityUseCase.NOTIFICATION_DIALOG_SHOWN_KEY, true)
    }
}
