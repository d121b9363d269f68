/*
 * Caches an empty list of push settings each time it is executed, which clears any previously
 * cached settings.
 */
package ru.renlero.seller.pushPopup.domain

import app.callback.Executable
import push.PushSettingsSource

public class ClearPushSettingsUseCase(private val pushRepository: PushSettingsSource): Executable {

    override fun execute() {
        pushRepository.cachePushSettings(emptyList())
    }
}
