package notifications

import dashboard.settings.storage.PreferencesStore
import platforminfo.SystemSettingsRepository

/**
 * The chat list offers the "notifications are off" dialog once: only while the app's
 * notifications are disabled and the dialog has not been shown yet.
 */
class CheckNotificationDialogNecessityUseCase(
    private val systemSettingsRepository: SystemSettingsRepository,
    private val preferencesStore: PreferencesStore,
) {

    fun execute(): Boolean =
        !systemSettingsRepository.areNotificationsEnabled &&
            !preferencesStore.getBoolean(NOTIFICATION_DIALOG_SHOWN_KEY, false)

    companion object {
        const val NOTIFICATION_DIALOG_SHOWN_KEY = "chat_notification_dialog_shown"
    }
}
