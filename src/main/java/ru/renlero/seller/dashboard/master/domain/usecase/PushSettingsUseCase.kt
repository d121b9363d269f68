package ru.renlero.seller.dashboard.master.domain.usecase

import push.PushSettingsSource

/**
 * Keeps only the push settings source and exposes no members.
 */
public class PushSettingsUseCase(
    private val pushRepository: PushSettingsSource,
)
