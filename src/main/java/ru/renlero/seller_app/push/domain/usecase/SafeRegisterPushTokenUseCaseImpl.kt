/*
 * Keeps the server's push registration in step with whether the device allows notifications,
 * skipping the call when the outcome saved in the TokenHolder already matches. execute starts
 * executeSuspend on a new IO scope and returns at once. executeSuspend works out the flag,
 * registers or unregisters, and saves it as "true" or "false" only on success.
 */
package ru.renlero.seller_app.push.domain.usecase

import d20.RegisterPushTokenUseCase
import d20.SafeRegisterPushTokenUseCase
import d20.UnregisterPushUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pushsettings.TokenHolder
import sz.SystemSettingsRepository

class SafeRegisterPushTokenUseCaseImpl(
    private val systemSettingsRepository: SystemSettingsRepository,
    private val registerPushTokenUseCase: RegisterPushTokenUseCase,
    private val unregisterPushUseCase: UnregisterPushUseCase,
    private val allowNotification: TokenHolder
): SafeRegisterPushTokenUseCase {

    override fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            executeSuspend()
        }
    }

    override suspend fun executeSuspend() {
        val allow = with(systemSettingsRepository) {
            // Notifications count as allowed only when both the app-level setting and the
            // all-notifications channel are enabled.
            areNotificationsEnabled && isAllNotificationsChannelEnabled
        }
        // Nothing to do when the stored push status already matches the current setting
        val status = allowNotification.token
        if (!status.isNullOrBlank() && status == allow.toString()) {
            return
        }
        // Exceptions from either use case are caught here; after one, or after a failed result,
        // the saved status is left unchanged, so the next run tries again.
        val request = runCatching {
            if (allow) {
                registerPushTokenUseCase.execute()
            } else {
                unregisterPushUseCase.execute()
            }
        }
        request
            .onSuccess { result ->
                if (result.isSuccess) {
                    allowNotification.token = allow.toString()
                }
            }
    }
}
