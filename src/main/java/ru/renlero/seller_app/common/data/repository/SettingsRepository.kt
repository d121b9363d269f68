/*
 * Keeps dashboard and warehouse preferences in two stores: widget order, counters and visibility
 * flags in appSettings, and the chosen warehouse in userSettings. Widget order is saved as a list
 * string of WidgetType names. getWidgets parses it back and rebuilds each DashboardWidget from a
 * fixed table, so only order and membership are persisted. The visibility getters read flags under
 * the same keys that are handed to the matching WidgetItems. The warehouse is kept as three
 * strings, a PreferredWarehouseType name plus id and name, which saveSelectedWarehouse writes and
 * getSelectedWarehouse reads back, falling back to FBS_ALL.
 */
package ru.renlero.seller_app.common.data.repository

import androidx.core.content.edit
import widgets.DashboardWidget
import widgets.WidgetItem
import settings.AppSettingsStorage
import settings.UserSettingsStorage
import ru.renlero.seller_app.R
import ru.renlero.seller_app.dashboards.data.model.WidgetType
import ru.renlero.seller_app.postings.data.model.PreferredWarehouseType
import ru.renlero.seller_app.postings.data.model.WarehouseSelection

class SettingsRepository(
    private val appSettings: AppSettingsStorage,
    private val userSettings: UserSettingsStorage
) {

    companion object {
        private const val WIDGETS_KEY = "widgets_key"
        private const val EVERY_DAY_APP_ENTER_COUNTER_KEY = "every_day_app_enter_counter_key"
        private const val DISABLED_NOTIFICATIONS_DIALOG_SHOWED_TIMES = "disabled_notifications_dialog_showed_times"

        /**
         * The same constants are passed to the WidgetItems built in getWidgets and read, with
         * default true, by the is...Visible getters, so changing a value moves that item to a
         * different stored flag.
         */
        private const val SHOW_FINANCE_REPORT_WIDGET = "show_finance_report_widget"
        private const val SHOW_PRICE_INDEX_WIDGET = "show_price_index_widget"
        private const val SHOW_FBS_SUMMARY_WIDGET = "show_fbs_summary_widget"
        private const val SHOW_FBS_WIDGET = "show_fbs_widget"
        private const val SHOW_FBO_WIDGET = "show_fbo_widget"

        /**
         * These are keys in userSettings. WAREHOUSE_ENUM holds a PreferredWarehouseType constant
         * name that getSelectedWarehouse parses with valueOf.
         */
        private const val WAREHOUSE_ENUM = "SELECTED_WAREHOUSE_ENUM"
        private const val WAREHOUSE_ID = "SELECTED_WAREHOUSE_ID"
        private const val WAREHOUSE_NAME = "SELECTED_WAREHOUSE_NAME"
    }

    /**
     * This order is used when nothing is stored under WIDGETS_KEY. Its toString is
     * "[FINANCE_REPORT, QUALITY_INDICES, FBS, FBO]", the same format saveWidgets writes.
     */
    private val defaultWidgets by lazy {
        listOf(
            WidgetType.FINANCE_REPORT,
            WidgetType.QUALITY_INDICES,
            WidgetType.FBS,
            WidgetType.FBO
        )
    }

    fun getWidgets(): List<DashboardWidget> {
        // The widget order is stored as the list's toString(), e.g. "[FBS, FBO]"
        val widgets = appSettings.preferences.getString(WIDGETS_KEY, defaultWidgets.toString())
        // Drops the first and last characters (the brackets) and splits on ", ", so "[FBS, FBO]"
        // becomes "FBS, FBO" and then [FBS, FBO]. A piece that is not a WidgetType constant name
        // makes valueOf throw IllegalArgumentException. The empty list is used only if getString
        // returns null.
        val widgetTypes = widgets
            ?.subSequence(1, widgets.length - 1)
            ?.split(", ")
            ?.map(WidgetType::valueOf)
            ?: emptyList()
        // Each type maps to a fixed title and item list, and only the types and their order come
        // from storage. The when is exhaustive over WidgetType, so a new constant needs its own
        // branch here.
        return widgetTypes
            .map { widgetType ->
                when (widgetType) {
                    WidgetType.FINANCE_REPORT -> DashboardWidget(
                        title = R.string.dashboards_finance_report_title,
                        widgetItems = listOf(
                            WidgetItem(R.string.dashboards_finance_report_settings_label, true, SHOW_FINANCE_REPORT_WIDGET)
                        ),
                        widgetType = widgetType
                    )
                    WidgetType.QUALITY_INDICES -> DashboardWidget(
                        title = R.string.dashboards_quality_index_title,
                        widgetItems = listOf(
                            WidgetItem(R.string.quality_indices_price_index_title, true, SHOW_PRICE_INDEX_WIDGET),
                            WidgetItem(R.string.quality_indices_order_cancellation_title, true),
                            WidgetItem(R.string.quality_indices_delivery_delay_title, true)
                        ),
                        widgetType = widgetType
                    )
                    WidgetType.FBS -> DashboardWidget(
                        title = R.string.dashboards_fbs_title,
                        widgetItems = listOf(
                            WidgetItem(R.string.dashboards_fbs_summary_title, true, SHOW_FBS_SUMMARY_WIDGET),
                            WidgetItem(R.string.dashboards_waterfall_title, true, SHOW_FBS_WIDGET)
                        ),
                        widgetType = widgetType
                    )
                    WidgetType.FBO -> DashboardWidget(
                        title = R.string.dashboards_fbo_title,
                        widgetItems = listOf(
                            WidgetItem(R.string.dashboards_waterfall_title, true, SHOW_FBO_WIDGET)
                        ),
                        widgetType = widgetType
                    )
                }
            }
    }

    /**
     * Only each widget's type is stored, in list order, and its toString gives the bracketed form
     * getWidgets parses. Titles and items are rebuilt on read, so other changes to the widgets are
     * not persisted. The core-ktx edit block applies the write asynchronously.
     */
    fun saveWidgets(widgets: List<DashboardWidget>) {
        val widgetTypes = widgets.map(DashboardWidget::widgetType)
        appSettings.preferences.edit {
            putString(WIDGETS_KEY, widgetTypes.toString())
        }
    }

    fun getEveryDayAppEnterCounter(): Int = appSettings.getInt(EVERY_DAY_APP_ENTER_COUNTER_KEY, null)
    fun getDisabledNotificationsDialogShowedTimes(): Int = appSettings.getInt(DISABLED_NOTIFICATIONS_DIALOG_SHOWED_TIMES, 0)

    /**
     * Flags default to true, so a widget shows until its flag has been stored as false.
     */
    fun isFinanceReportWidgetVisible(): Boolean = appSettings.getBoolean(SHOW_FINANCE_REPORT_WIDGET, true)
    fun isFbsSummaryWidgetVisible(): Boolean = appSettings.getBoolean(SHOW_FBS_SUMMARY_WIDGET, true)
    fun isFbsWidgetVisible(): Boolean = appSettings.getBoolean(SHOW_FBS_WIDGET, true)
    fun isFboWidgetVisible(): Boolean = appSettings.getBoolean(SHOW_FBO_WIDGET, true)

    /**
     * A missing enum name becomes "" and, like any unknown name, makes valueOf throw
     * IllegalArgumentException, which falls back to FBS_ALL, so before any save this returns
     * FbsAll. For FBS and RFBS, a missing id or name is read as "", and the constructors get the
     * name first, then the id.
     */
    fun getSelectedWarehouse(): WarehouseSelection {
        return when (
            try {
                PreferredWarehouseType.valueOf(userSettings.getString(WAREHOUSE_ENUM) ?: "")
            } catch (ex: IllegalArgumentException) {
                PreferredWarehouseType.FBS_ALL
            }
            ) {
            PreferredWarehouseType.FBS_ALL -> WarehouseSelection.FbsAll
            PreferredWarehouseType.RFBS_ALL -> WarehouseSelection.RfbsAll
            PreferredWarehouseType.RFBS -> WarehouseSelection.RfbsWarehouse(
                userSettings.getString(WAREHOUSE_NAME) ?: "",
                userSettings.getString(WAREHOUSE_ID) ?: ""
            )
            PreferredWarehouseType.FBS -> WarehouseSelection.FbsWarehouse(
                userSettings.getString(WAREHOUSE_NAME) ?: "",
                userSettings.getString(WAREHOUSE_ID) ?: ""
            )
            PreferredWarehouseType.FBO -> WarehouseSelection.Fbo
        }
    }

    /**
     * The strings written under WAREHOUSE_ENUM must equal PreferredWarehouseType constant names
     * for getSelectedWarehouse to read them back. Selections with no specific warehouse blank the
     * id and name so no earlier warehouse survives: after saving an FbsWarehouse and then Fbo,
     * both keys hold "".
     */
    fun saveSelectedWarehouse(warehouse: WarehouseSelection) {
        when (warehouse) {
            WarehouseSelection.FbsAll, WarehouseSelection.RfbsAll -> {
                userSettings.putString(WAREHOUSE_ENUM, if (warehouse == WarehouseSelection.FbsAll) "FBS_ALL" else "RFBS_ALL")
                userSettings.putString(WAREHOUSE_ID, "")
                userSettings.putString(WAREHOUSE_NAME, "")
            }
            is WarehouseSelection.RfbsWarehouse -> {
                userSettings.putString(WAREHOUSE_ENUM, "RFBS")

                userSettings.putString(WAREHOUSE_ID, warehouse.id)
                userSettings.putString(WAREHOUSE_NAME, warehouse.name)
            }
            is WarehouseSelection.FbsWarehouse -> {
                userSettings.putString(WAREHOUSE_ENUM, "FBS")
                userSettings.putString(WAREHOUSE_ID, warehouse.id)
                userSettings.putString(WAREHOUSE_NAME, warehouse.name)
            }
            WarehouseSelection.Fbo -> {
                userSettings.putString(WAREHOUSE_ENUM, "FBO")
                userSettings.putString(WAREHOUSE_ID, "")
                userSettings.putString(WAREHOUSE_NAME, "")
            }
        }
    }
}
