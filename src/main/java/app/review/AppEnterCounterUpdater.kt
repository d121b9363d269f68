/*
 * Counts the consecutive days the app is entered, stored in preferences as a counter plus the last
 * entry time in millis.
 */
package app.review

import app.task.Task
import java.time.LocalDateTime
import ru.renlero.seller_app.core.utils.dateTimeFromMillis
import ru.renlero.seller_app.core.utils.isTimeToday
import ru.renlero.seller_app.core.utils.isYesterday
import ru.renlero.seller_app.core.utils.toEpochMillis
import settings.SettingsRepository

/**
 * Задача, которая отвечает за обновление счетчика ежедневных входов в приложение
 */
class AppEnterCounterUpdater(
    val settingsRepository: SettingsRepository
) : Task {

    override fun execute() {
        val storage = settingsRepository.preferencesStore

        val latestAppEnterDate = dateTimeFromMillis(storage.getLong("last_app_enter_date_key", null))

        // An entry on the day after the last one grows the streak, capped at 3: 2 becomes 3, and 3
        // stays 3; the date moves on either way.
        if (latestAppEnterDate.isYesterday()) {
            if (storage.preferences.getInt("every_day_app_enter_counter_key", 0) != 3) {
                storage.putInt(storage.preferences.getInt("every_day_app_enter_counter_key", 0) + 1, "every_day_app_enter_counter_key")
            }
            storage.putLong(LocalDateTime.now().toEpochMillis(), "last_app_enter_date_key")
        } else if (!latestAppEnterDate.isTimeToday()) {
            storage.putInt(1, "every_day_app_enter_counter_key")
            storage.putLong(LocalDateTime.now().toEpochMillis(), "last_app_enter_date_key")
        }
    }
}
