/*
 * Logs the device's current push token out, with appVersion cleared, and reports the outcome as a
 * Result<Unit>.
 */
package ru.renlero.seller_app.push.domain.usecase

import push.PushSettingsSource
import d20.UnregisterPushUseCase
import analytics.Analytics

class UnregisterPushUseCaseImpl(
    private val pushRepository: PushSettingsSource,
    private val getPushTokenUseCase: GetPushTokenUseCase
) : UnregisterPushUseCase {

    override suspend fun execute(): Result<Unit> {
        val request = runCatching {
            getPushTokenUseCase.execute().copy(appVersion = null).also {
                pushRepository.logoutPushToken(it)
            }
        }
        // A failure in fetching or logging out the token is sent to analytics and still returned
        // to the caller.
        request.onFailure {
            Analytics.instance.logError("UnregisterPushUseCase, Failed to logout push token", it)
        }
        return request.map { }
    }
}
