/*
 * Predicate that returns true only for an FBO or FBS widget whose scheme the seller scheme
 * provider reports as unavailable.
 */
package ru.renlero.seller.dashboard.settings.presentation

import ru.renlero.seller.dashboard.settings.presentation.model.DashboardWidget
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType

private class DashboardSettingsWidgetFilter(
    private val viewModel: DashboardSettingsViewModel
) : (DashboardWidget) -> Boolean {

    /**
     * && binds tighter than ||, so each type is checked against its own scheme.
     */
    override fun invoke(widget: DashboardWidget): Boolean =
        widget.widgetType == WidgetType.FBO && !viewModel.sellerSchemeProvider.isFboSchemeAvailable() ||
            widget.widgetType == WidgetType.FBS && !viewModel.sellerSchemeProvider.isFbsSchemeAvailable()
}
