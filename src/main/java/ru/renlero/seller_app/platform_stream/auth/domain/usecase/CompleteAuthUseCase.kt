/*
 * Finishes a login by running its steps one after another: push token registration, repository
 * reset, analytics session start, the injected Task, analytics user properties, and finally the
 * INIT_MESSENGER signal on the event bus.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import analytics.AnalyticsLogger
import analytics.UserProperty
import push.SafeRegisterPushTokenUseCase
import ru.renlero.seller_app.core.ViewEventBus
import auth.state.AccountRepository
import auth.state.AuthStateHolder
import app.task.Task

class CompleteAuthUseCase(
    private val userRepository: AccountRepository,
    private val updateUserEnterDataUseCase: Task,
    private val analyticsTracker: AnalyticsLogger,
    private val safeRegisterPushTokenUseCase: SafeRegisterPushTokenUseCase,
    private val mainEventBus: ViewEventBus,
    private val authStateRepository: AuthStateHolder,
) {
    suspend fun execute() {
        safeRegisterPushTokenUseCase.execute()
        userRepository.reset()
        analyticsTracker.startSession()
        updateUserEnterDataUseCase.execute()
        // The properties are read after the reset and the Task have run. Any null value is sent as
        // an empty string.
        analyticsTracker.setUserProperties(
            UserProperty.AccountId(userRepository.getUserId() ?: ""),
            UserProperty.CompanyId(userRepository.getToken() ?: ""),
            UserProperty.Email(userRepository.getAccount()?.email ?: "")
        )
        mainEventBus.emitSignal("INIT_MESSENGER")
    }
}
