/*
 * Adds to an analytics entry the current value of one widget setting, read from the view model's
 * widget settings delegate each time the builder is invoked.
 */
package ru.renlero.seller_app.dashboards.presentation.settings

import ru.renlero.seller_app.common.AnalyticsLogger

// Внутрянка для LogWidgetsToggleClick
internal class LogWidgetsToggleButton(
    private val viewModel: DashboardsSettingsViewModel,
    private val settingKey: String
) : (AnalyticsLogger) -> Unit {

    override fun invoke(logger: AnalyticsLogger) {
        logger.value(
            value = viewModel
                .widgetSettingsDelegate
                .getSettingValue(settingName = settingKey)
        )
    }
}
