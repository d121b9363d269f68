/*
 * Completes a sign-in. It starts FCM registration without waiting for the result and marks auth as
 * complete in the in-memory user storage. It then runs the Crashlytics setup and event-sending use
 * cases, and updates the daily app-enter counter and date in preferences. Last, it passes the user
 * id to the performance tracker's user data controller. The steps after the FCM call run in order
 * inside execute, and execute throws if the performance tracker has not been initialized.
 */
package ru.renlero.seller_app.auth.domain.use_case

import android.annotation.SuppressLint
import com.google.android.gms.internal.vision.DateHelpers
import enterdata.UpdateUserEnterDataUseCase
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDateTime
import jk.AppLog
import performance.Performance
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.domain.SendEventsUseCase
import ru.renlero.tracker.performance.UserDataController
import storage.UserInMemoryStorage

class CompleteAuthUseCase(
    private val userInMemoryStorage: UserInMemoryStorage,
    private val registerFcmUseCase: RegisterFcmUseCase,
    private val setupCrashlyticsUseCase: SetupCrashlyticsUseCase,
    private val sendEventsUseCase: SendEventsUseCase,
    private val updateUserEnterDataUseCase: UpdateUserEnterDataUseCase,
    private val schedulersFactory: SchedulersFactory,
) {
    @SuppressLint("CheckResult")
    fun execute() {
        // Fire-and-forget: the subscription is dropped, hence the CheckResult suppression, so
        // execute does not wait for registration. A failure is only logged under TAG and does not
        // stop the remaining steps.
        registerFcmUseCase.execute()
            .subscribeOn(schedulersFactory.scheduler())
            .observeOn(schedulersFactory.scheduler())
            .subscribeBy(
                onError = { exception ->
                    AppLog.logger.tag(TAG)
                    AppLog.logger.error(exception, "Failed to update FCM token")
                },
            )
        // This is set whatever happens to FCM registration, since that call is not awaited.
        userInMemoryStorage.isAuthCompleted = true
        setupCrashlyticsUseCase.execute()
        sendEventsUseCase.execute()

        // Счётчик ежедневных входов: растёт при входе на следующий день (не выше 3),
        // сбрасывается после пропуска дня и не меняется при повторном входе в тот же день
        val settingsRepository = updateUserEnterDataUseCase.settingsRepository
        // Reads the stored last entry time in millis as a date-time for the yesterday and today
        // checks below.
        val lastEnterDate = DateHelpers.dateTimeOfMillis(settingsRepository.preferences.getLong("last_app_enter_date_key", null))
        val enterCounter = settingsRepository.getEveryDayAppEnterCounter()
        // True when the entry date must be rewritten. Example: if the counter is 2 and the last
        // entry was yesterday, the counter becomes 3 and the date is saved. If the counter is
        // already 3, it stays 3. If the last entry was today, nothing is written. If the last
        // entry was two days ago, the counter becomes 1.
        val shouldSaveEnterDate = when {
            DateHelpers.isYesterday(lastEnterDate) -> {
                if (enterCounter != 3) {
                    settingsRepository.preferences.putInt(
                        "every_day_app_enter_counter_key",
                        settingsRepository.getEveryDayAppEnterCounter() + 1,
                    )
                }
                true
            }
            DateHelpers.isToday(lastEnterDate) -> false
            else -> {
                settingsRepository.preferences.putInt("every_day_app_enter_counter_key", 1)
                true
            }
        }
        if (shouldSaveEnterDate) {
            settingsRepository.preferences.putLong("last_app_enter_date_key", DateHelpers.epochMillis(LocalDateTime.now()))
        }

        val userId = userInMemoryStorage.userId.orEmpty()
        // This check runs after the preference writes above, so if it throws, the counter and date
        // changes are already stored.
        val tracker = Performance.tracker
            ?: throw RuntimeException("\u0422\u0440\u0435\u043a\u0435\u0440 \u043d\u0435 \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0438\u0440\u043e\u0432\u0430\u043d. \u0412\u044b\u0437\u043e\u0432\u0438\u0442\u0435 OzonPerformance.initialize \u0447\u0442\u043e\u0431\u044b \u043d\u0430\u0447\u0430\u0442\u044c \u0440\u0430\u0431\u043e\u0442\u0443")
        (tracker.controllers().b as UserDataController).setUserId(userId)
    }

    companion object {
        /**
         * Log tag used when FCM registration fails.
         */
        private const val TAG = "CompleteAuthUseCase"
    }
}
