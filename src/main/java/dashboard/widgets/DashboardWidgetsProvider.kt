/*
 * Builds the ordered list of dashboard widgets to show. It reads the stored widget order, drops
 * any type whose visibility rule is false, and maps each remaining type to a DashboardWidget with
 * a title string and the rows it offers. Visibility comes from feature flags, two account checks
 * and two use cases. The rating widget's rows also depend on the account checks. Rows with a
 * settings key use width 8, and rows without one use width 12.
 */
package dashboard.widgets

import app.localization.contract.IsRussianCompanyUseCase
import auth.state.AccountRepository
import currency.ShouldShowCurrencyContentUseCase
import featureflags.isFeatureEnabled
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository
import ru.renlero.seller.dashboard.settings.presentation.model.DashboardWidget
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetTypeItem
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller_app.R

/**
 * Holds only injected repositories and use cases and keeps no state of its own between calls.
 */
class DashboardWidgetsProvider(
    val settingsRepository: DashboardSettingsRepository,
    val userRepository: AccountRepository,
    val shouldShowCurrencyContentUseCase: ShouldShowCurrencyContentUseCase,
    val isRussianCompanyUseCase: IsRussianCompanyUseCase
) {

    /**
     * Flags and account state are read again on every call, and each call returns a new list.
     */
    fun buildWidgetItems(): ArrayList<DashboardWidget> {
        // isFridSpecialSeller takes whatever isRefreshing() reports, and isExpressSeller takes
        // whatever isSynced() reports. Both affect rating visibility and choose optional rating
        // rows.
        val isFridSpecialSeller = userRepository.isRefreshing()
        val isExpressSeller = userRepository.isSynced()
        // Rating needs all three conditions: the RATING_WIDGET flag on, at least one of the two
        // account checks true, and the Russian-company use case true for a null argument.
        // Evaluation stops at the first false condition.
        val isRussianSeller = isFeatureEnabled(GrowthFeatureFlags.RATING_WIDGET)
                && (isFridSpecialSeller || isExpressSeller)
                && isRussianCompanyUseCase(null)
        val canShowFinanceWidget = shouldShowCurrencyContentUseCase(null)
        // The current value of defaultWidgets is passed to loadWidgetTypes, and the order it
        // returns is the order of the result.
        val widgetsOrder = settingsRepository.storage.loadWidgetTypes(settingsRepository.defaultWidgets.value)

        // Only these three types have a visibility rule. FBS and FBO are not in the map, so they
        // are never filtered out.
        val visibilityStateForWidget: Map<WidgetType, Boolean> = mapOf(
            WidgetType.COMPETITIVE_POSITION to isFeatureEnabled(GrowthFeatureFlags.COMPETITIVE_POSITION),
            WidgetType.RATING to isRussianSeller,
            WidgetType.FINANCE_REPORT to canShowFinanceWidget,
        )

        return widgetsOrder
            // Drop widgets whose visibility flag is switched off
            .filter { type -> visibilityStateForWidget.none { it.key == type && !it.value } }
            .let { visibleTypes ->
                visibleTypes.mapTo(ArrayList<DashboardWidget>(visibleTypes.size)) { type ->
                    when (type) {
                        WidgetType.FINANCE_REPORT -> DashboardWidget(
                            title = R.string.dashboard_finance_report_title,
                            item = listOf(
                                WidgetTypeItem(
                                    labelRes = R.string.dashboard_finance_report_settings_label,
                                    width = 8,
                                    settingsValue = "show_finance_report_widget"
                                )
                            ),
                            widgetType = WidgetType.FINANCE_REPORT
                        )

                        WidgetType.COMPETITIVE_POSITION -> DashboardWidget(
                            title = R.string.dashboard_analytics_title,
                            item = listOf(
                                WidgetTypeItem(
                                    labelRes = R.string.dashboard_competitive_position_title,
                                    width = 8,
                                    settingsValue = "show_competitive_position_widget"
                                )
                            ),
                            widgetType = WidgetType.COMPETITIVE_POSITION
                        )

                        // The rating rows depend on the account checks. With only
                        // isFridSpecialSeller true there are five rows. With only isExpressSeller
                        // true there are four. With both true there are six.
                        WidgetType.RATING -> DashboardWidget(
                            title = R.string.dashboard_seller_rating_title,
                            item = mutableListOf<WidgetTypeItem>().apply {
                                // The products-grade row always comes first and has no settings
                                // key.
                                add(
                                    WidgetTypeItem(
                                        labelRes = R.string.dashboard_rating_products_grate,
                                        width = 12,
                                        settingsValue = null
                                    )
                                )
                                // This check and the next test the same flag, so the delay-index
                                // and cancellation rows appear or disappear together.
                                if (isFridSpecialSeller) {
                                    add(
                                        WidgetTypeItem(
                                            labelRes = R.string.dashboard_rating_delivery_delay_index,
                                            width = 12,
                                            settingsValue = null
                                        )
                                    )
                                }
                                if (isFridSpecialSeller) {
                                    add(
                                        WidgetTypeItem(
                                            labelRes = R.string.dashboard_rating_order_cancellation,
                                            width = 12,
                                            settingsValue = null
                                        )
                                    )
                                }
                                // The on-time and price-index rows are always present and each has
                                // its own settings key.
                                add(
                                    WidgetTypeItem(
                                        labelRes = R.string.dashboard_rating_delivery_on_time,
                                        width = 8,
                                        settingsValue = "show_rating_delivery_on_time"
                                    )
                                )
                                add(
                                    WidgetTypeItem(
                                        labelRes = R.string.dashboard_rating_price_index,
                                        width = 8,
                                        settingsValue = "show_rating_price_index"
                                    )
                                )
                                // The FBO grade row comes last and is added only for express
                                // sellers.
                                if (isExpressSeller) {
                                    add(
                                        WidgetTypeItem(
                                            labelRes = R.string.dashboard_rating_fbo_grade,
                                            width = 8,
                                            settingsValue = "show_rating_fbo_grade"
                                        )
                                    )
                                }
                            },
                            widgetType = WidgetType.RATING
                        )

                        // FBS always has two rows, summary then waterfall, each with its own
                        // settings key.
                        WidgetType.FBS -> DashboardWidget(
                            title = R.string.dashboard_fbs_title,
                            item = listOf(
                                WidgetTypeItem(
                                    labelRes = R.string.dashboard_fbs_summary_title,
                                    width = 8,
                                    settingsValue = "show_fbs_summary_widget"
                                ),
                                WidgetTypeItem(
                                    labelRes = R.string.dashboard_waterfall_title,
                                    width = 8,
                                    settingsValue = "show_fbs_widget"
                                )
                            ),
                            widgetType = WidgetType.FBS
                        )

                        // FBO reuses the waterfall label but has the key show_fbo_widget, which
                        // differs from the FBS waterfall key show_fbs_widget.
                        WidgetType.FBO -> DashboardWidget(
                            title = R.string.dashboard_fbo_title,
                            item = listOf(
                                WidgetTypeItem(
                                    labelRes = R.string.dashboard_waterfall_title,
                                    width = 8,
                                    settingsValue = "show_fbo_widget"
                                )
                            ),
                            widgetType = WidgetType.FBO
                        )
                    }
                }
            }
    }
}
