/*
 * Registers the push token by building the request and sending it through the repository.
 * runCatching wraps both steps, so any exception becomes a failed Result that is logged and
 * returned instead of thrown.
 */
package ru.renlero.seller_app.push.domain.usecase

import analytics.Analytics
import push.PushRepository
import pushdomain.RegisterPushTokenUseCase

class RegisterPushTokenUseCaseImpl(
    private val pushRepository: PushRepository,
    private val getPushTokenUseCase: GetPushTokenUseCase,
) : RegisterPushTokenUseCase {

    override suspend fun execute(): Result<Unit> {
        return kotlin.runCatching {
            val data = getPushTokenUseCase.execute()
            pushRepository.updatePushToken(data)
        }.onFailure {
            Analytics.instance.logError(
                "RegisterPushTokenUseCaseImpl",
                Exception("RegisterPushTokenUseCaseImpl", it)
            )
        }
    }
}
