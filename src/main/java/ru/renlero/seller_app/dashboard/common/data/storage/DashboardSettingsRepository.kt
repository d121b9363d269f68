/*
 * Checks the stored dashboard widget order against six default widget types when the repository is
 * created. It first drops unknown names from the raw saved string, then reads the list back from
 * storage and inserts COMPETITIVE_POSITION and RATING if they are missing. Later orders are saved
 * by widget type.
 */
package ru.renlero.seller_app.dashboard.common.data.storage

import iv.DashboardSettingsStorage
import ru.renlero.seller_app.dashboard.settings.presentation.model.DashboardWidget
import ru.renlero.seller_app.dashboard.settings.presentation.model.WidgetType

class DashboardSettingsRepository(
    private val appSettingsStorage: DashboardSettingsStorage
) {

    private val defaultWidgets: List<WidgetType> by lazy {
        listOf(
            WidgetType.FINANCE_REPORT,
            WidgetType.COMPETITIVE_POSITION,
            WidgetType.RATING,
            WidgetType.QUALITY_INDICES,
            WidgetType.FBS,
            WidgetType.FBO
        )
    }

    init {
        val defaultWidgetsTypeNames = defaultWidgets.map { it.toString() }
        // The list's toString, such as "[FINANCE_REPORT, COMPETITIVE_POSITION, ...]", is the
        // fallback when nothing is stored under WIDGETS_KEY, so the parse below sees the defaults.
        val widgetsKey = defaultWidgets.toString()
        val savedWidgets = appSettingsStorage.preferences.getString(WIDGETS_KEY, widgetsKey)
        savedWidgets?.let { widgets ->
            val result = widgets.substring(1, widgets.length - 1).split(", ")
            // Parsing cuts off the brackets and splits on ", ", so "[FBO, RATING]" gives two
            // names. That differs from six, so the list is rewritten with only known names, kept
            // in saved order.
            if (result.size != defaultWidgetsTypeNames.size || !result.containsAll(defaultWidgetsTypeNames)) {
                val intersection = result.filter { item -> defaultWidgetsTypeNames.contains(item) }
                val updatedWidgetsOrder = intersection.map { typeName -> WidgetType.valueOf(typeName) }
                appSettingsStorage.saveWidgets(updatedWidgetsOrder)
            }
        }

        val customWidgetsList = appSettingsStorage.getWidgets(defaultWidgets).toMutableList()
        // If FINANCE_REPORT is absent, indexOf gives -1 and the widget goes first.
        if (!customWidgetsList.contains(WidgetType.COMPETITIVE_POSITION)) {
            val financeReportIndex = customWidgetsList.indexOf(WidgetType.FINANCE_REPORT)
            customWidgetsList.add(financeReportIndex + 1, WidgetType.COMPETITIVE_POSITION)
            appSettingsStorage.saveWidgets(customWidgetsList)
        }

        // This runs after the block above, so COMPETITIVE_POSITION is in the list and RATING lands
        // right after it.
        if (!customWidgetsList.contains(WidgetType.RATING)) {
            val competitivePositionIndex = customWidgetsList.indexOf(WidgetType.COMPETITIVE_POSITION)
            customWidgetsList.add(competitivePositionIndex + 1, WidgetType.RATING)
            appSettingsStorage.saveWidgets(customWidgetsList)
        }
    }

    fun saveWidgets(widgets: ArrayList<DashboardWidget>) {
        appSettingsStorage.saveWidgets(widgets.map { it.type })
    }

    private companion object {
        const val WIDGETS_KEY = "widgets_key"
    }
}
