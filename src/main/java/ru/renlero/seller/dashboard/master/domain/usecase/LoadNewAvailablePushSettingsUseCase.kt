/*
 * Fetches push settings for the current user id, using an empty id when none is known, then caches
 * the settings from the response; a fetch that throws leaves the cache unwritten.
 */
package ru.renlero.seller.dashboard.master.domain.usecase

import auth.state.AccountRepository
import push.PushSettingsSource

class LoadNewAvailablePushSettingsUseCase(
    private val pushRepository: PushSettingsSource,
    private val userRepository: AccountRepository,
) {

    suspend fun execute() {
        val pushSettingsResponse = pushRepository.fetchPushSettings(userRepository.getUserId() ?: "")
        pushRepository.cachePushSettings(pushSettingsResponse.pushSettings)
    }

}
