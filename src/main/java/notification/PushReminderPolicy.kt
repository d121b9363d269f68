package notification

import notificationusecase.AreNotificationsDisabledUseCase
import notificationusecase.ShouldShowPushReminderUseCase
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import ru.renlero.seller_app.core.utils.isOlderThanWeeks
import settingsstorage.SettingPersistenceStorage

/**
 * Определяет, нужно ли показывать напоминание о пушах.
 * Учитывает время последней попытки и количество отображений.
 *
 * @param settingPersistenceStorage Хранилище для счетчика и времени.
 * @param areNotificationsDisabledUseCase Проверка отключенных пушей.
 */
class PushReminderPolicy(
    private val settingPersistenceStorage: SettingPersistenceStorage,
    private val areNotificationsDisabledUseCase: AreNotificationsDisabledUseCase,
) : ShouldShowPushReminderUseCase {
    override fun execute(): Boolean {
        // No reminder while notifications are enabled, whatever the count or time.
        if (!areNotificationsDisabledUseCase.execute()) return false
        val count = settingPersistenceStorage.getCount()
        // A stored zero means no time was recorded; it becomes null, and null makes the count 1
        // and 2 checks false.
        val lastTime = settingPersistenceStorage.getLastTimeMillis().takeIf { it != 0L }
            ?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC) }

        // A count of 0 or below shows at once; 1 needs three weeks since the last try, 2 needs
        // four; 3 or more never shows.
        return when {
            count < 1 -> true
            count == 1 -> lastTime?.isOlderThanWeeks(3) == true
            count == 2 -> lastTime?.isOlderThanWeeks(4) == true
            else -> false
        }
    }
}
