/*
 * Defines the dashboard's total-time report by handing state and viewModel to ReportTotalTime
 * along with a block of finalState registrations. Chart, banners, optional promo banners and
 * widgets each get one success predicate and one error predicate, built from readiness flags.
 */
package ru.renlero.seller.dashboard.master.presentation

import androidx.compose.runtime.Composable
import dashboard.model.ViewState
import dashboard.model.DashboardWidgetItem
import featureflags.isFeatureEnabled
import ru.renlero.seller.dashboard.master.presentation.view.ChartView
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller_app.core.ui.compose.totalTime.ReportTotalTime

@Composable
fun ReportDashboardTotalTime(
    state: DashboardViewState,
    viewModel: DashboardViewModel
) = ReportTotalTime(state, viewModel) {
    finalState(
        { isChartReady && chart is ChartView.ViewState.Content },
        { isChartReady && chart is ChartView.ViewState.Error }
    )
    finalState(
        { isBannersReady && !isBannersError },
        { isBannersReady && isBannersError }
    )
    // The flag is read while the block runs. When it is off, promo banners register no final
    // state.
    if (isFeatureEnabled(GrowthFeatureFlags.BANNERS_CAROUSEL)) {
        finalState(
            { isPromoBannersReady && promoBannersState is ViewState.ContentState },
            { isPromoBannersReady && promoBannersState is ViewState.Error }
        )
    }
    // With three widgets where one failed, neither predicate holds. With an empty widget list,
    // both none and all return true, so both predicates hold once the widgets are ready.
    finalState(
        { isWidgetsReady && widgets.data.none(DashboardWidgetItem::isError) },
        { isWidgetsReady && widgets.data.all(DashboardWidgetItem::isError) }
    )
}
