/*
 * Logs a button event under elementName and gives the logger a LogWidgetsToggleButton for the same
 * settingKey, which supplies that setting's value.
 */
package ru.renlero.seller_app.dashboards.presentation.settings

import ru.renlero.seller_app.common.AnalyticsLogger

internal class LogWidgetsToggleClick(
    private val elementName: String,
    private val viewModel: DashboardsSettingsViewModel,
    private val settingKey: String
) : (AnalyticsLogger) -> Unit {

    override fun invoke(logger: AnalyticsLogger) {
        logger.button(
            elementName = elementName,
            valueBuilder = LogWidgetsToggleButton(
                viewModel = viewModel,
                settingKey = settingKey
            )
        )
    }
}
