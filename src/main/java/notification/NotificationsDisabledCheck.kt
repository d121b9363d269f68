package notification

import notificationusecase.AreNotificationsDisabledUseCase
import platforminfo.SystemSettingsRepository

/**
 * Возвращает признак отключенных пушей.
 * Использует SystemSettingsRepository для проверки настроек.
 *
 * @param systemSettingsRepository Репозиторий системных настроек.
 */
class NotificationsDisabledCheck(
    private val systemSettingsRepository: SystemSettingsRepository,
) : AreNotificationsDisabledUseCase {
    /**
     * True means notifications are off: the repository reports the opposite flag, enabled.
     */
    override fun execute(): Boolean = !systemSettingsRepository.areNotificationsEnabled
}
