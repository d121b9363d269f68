/*
 * Reads the current user's push settings and writes the fetched settings back into the same
 * source.
 */
package ru.renlero.seller_app.notifications.domain

import auth.state.AccountRepository
import push.PushSettingsSource

class GetPushSettingsUseCase(
    private val pushRepository: PushSettingsSource,
    private val userRepository: AccountRepository,
) {
    /**
     * replacePushSettings runs only after the map succeeds, so an error reaches the caller without
     * changing stored settings.
     */
    fun execute() = pushRepository.observePushSettings(id = userRepository.getUserId().toString())
        .map { it.pushSettings }
        .doOnSuccess { pushRepository.replacePushSettings(it) }
}
