package ru.renlero.seller_app.dashboard.settings.presentation.model

import kotlin.jvm.internal.Lambda

/**
 * Возвращает true для виджетов FBO и FBS, если соответствующая схема работы выключена.
 */
internal class WidgetSettingsDelegateGetEnabledWidgets21(
    private val delegate: WidgetSettingsStore
) : Lambda<Boolean>(1), (DashboardWidget) -> Boolean {
    override fun invoke(widget: DashboardWidget) = when (widget.type) {
        // Only FBO and FBS depend on seller settings. Every other widget type yields false.
        WidgetType.FBO -> delegate.sellerSettings.isFboEnabled() == false
        WidgetType.FBS -> delegate.sellerSettings.isFbsEnabled() == false
        else -> false
    }
}
