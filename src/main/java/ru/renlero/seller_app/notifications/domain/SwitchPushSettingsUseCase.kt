/*
 * Turns one push type on or off for the current user by sending a request that holds a single
 * clause. Only after the server call succeeds is the enabled flag changed through setPushEnabled,
 * so a failed call leaves it as it was.
 */
package ru.renlero.seller_app.notifications.domain

import auth.state.AccountRepository
import push.PushSettingsSource
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSettingsRequest
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSettingsRequestClause

class SwitchPushSettingsUseCase(
    private val pushRepository: PushSettingsSource,
    private val userRepository: AccountRepository,
) {
    fun execute(pushType: String, isEnabled: Boolean) =
        pushRepository.setPushSettings(
            pushRequest = PushSettingsRequest(
                pushSettingResponses = listOf(
                    PushSettingsRequestClause(
                        pushType = pushType,
                        enabled = isEnabled,
                    ),
                ),
            ),
            userId = userRepository.getUserId() ?: "",
        ).doOnSuccess { pushRepository.setPushEnabled(pushType, isEnabled) }
}
