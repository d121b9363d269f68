package notification

import notificationusecase.RecordPushPromptUseCase
import java.time.LocalDateTime
import java.time.ZoneOffset
import settingsstorage.SettingPersistenceStorage

/**
 * Фиксирует показ напоминания о пушах.
 * Увеличивает счетчик и записывает время последней попытки.
 *
 * @param settingPersistenceStorage Хранилище для счетчика и времени.
 */
class PushPromptRecorder(
    private val settingPersistenceStorage: SettingPersistenceStorage,
) : RecordPushPromptUseCase {
    override fun execute() {
        // The count rises before the time is stored, so after the first show the policy sees 1 and
        // waits three weeks.
        val newCount = settingPersistenceStorage.getCount() + 1
        settingPersistenceStorage.setCount(newCount)

        val now = LocalDateTime.now()
        // Local wall-clock time is stored as if it were UTC; the policy decodes it with UTC too,
        // so the same wall-clock value comes back.
        val timeMillis = now?.atZone(ZoneOffset.UTC)?.toInstant()?.toEpochMilli() ?: 0L
        settingPersistenceStorage.setLastTimeMillis(timeMillis)
    }
}
