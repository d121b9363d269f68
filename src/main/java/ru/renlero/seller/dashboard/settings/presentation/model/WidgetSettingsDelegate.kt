package ru.renlero.seller.dashboard.settings.presentation.model

import auth.state.AccountRepository
import dashboard.widgets.DashboardWidgetsProvider
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository

/**
 * Widget settings shared by the dashboard and its settings screen: which widgets exist in which order, and which of
 * their rows are switched on (stored under each row's key, on by default).
 */
class WidgetSettingsDelegate(
    val userRepository: AccountRepository,
    val settingsRepository: DashboardSettingsRepository,
    val widgetsProvider: DashboardWidgetsProvider,
) {
    fun isWidgetEnabled(key: String): Boolean = settingsRepository.storage.getBoolean(key, true)
}
