package ru.renlero.seller.dashboard.master.domain.usecase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import push.PushSettingsSource
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSetting

/**
 * Keeps only the push settings source. [newPushSettings] are the push settings last loaded for the
 * pop-up (empty once the pop-up was reset).
 */
public class PushSettingsUseCase(
    private val pushRepository: PushSettingsSource,
) {
    public val newPushSettings: StateFlow<List<PushSetting>>
        get() = MutableStateFlow(pushRepository.getCachedPushSettings().orEmpty())
}
