/*
 * Returns true for an FBO widget while FBO is disabled, or an FBS widget while FBS is disabled,
 * checked through the view model's seller schemes; other types give false.
 */
package ru.renlero.seller_app.dashboard.settings.presentation

import ru.renlero.seller_app.dashboard.settings.presentation.model.DashboardWidget
import ru.renlero.seller_app.dashboard.settings.presentation.model.WidgetType

internal class WidgetFilter(private val viewModel: DashboardSettingsViewModel) : (DashboardWidget) -> Boolean {

    override fun invoke(widget: DashboardWidget): Boolean {
        val type = widget.type
        return type == WidgetType.FBO && !viewModel.sellerSchemes.isFboEnabled() ||
            type == WidgetType.FBS && !viewModel.sellerSchemes.isFbsEnabled()
    }
}
