/*
 * Fetches push settings keyed by the user's seller id and saves the response's settings back
 * through PushRepository; errors from either call reach the caller.
 */
package ru.renlero.seller_app.dashboard.master.domain.usecase

import push.PushRepository
import user.UserRepository

class LoadNewAvailablePushSettingsUseCase(
    private val pushRepository: PushRepository,
    private val userRepository: UserRepository
) {

    suspend fun execute() {
        val companyId = userRepository.getSellerId().orEmpty()
        val response = pushRepository.getPushSettings(companyId)

        pushRepository.saveSettings(response.settings)
    }
}
