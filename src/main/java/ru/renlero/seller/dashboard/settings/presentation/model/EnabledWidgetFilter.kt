package ru.renlero.seller.dashboard.settings.presentation.model

/**
 * Returns true for a card that should be hidden: FBO when not synced, FBS when not refreshing.
 * Every other type returns false.
 */
internal class EnabledWidgetFilter(
    private val delegate: WidgetSettingsDelegate
) : Function1<DashboardWidget, Boolean> {

    override fun invoke(widget: DashboardWidget): Boolean = with(widget) {
        widgetType == WidgetType.FBO && !delegate.userRepository.isSynced() ||
                widgetType == WidgetType.FBS && !delegate.userRepository.isRefreshing()
    }
}
