/*
 * Renders the dashboard's total-time view by passing state and viewModel to ReportTotalTime and
 * registering pairs of conditions through addState. Each pair takes one gating flag and splits it
 * into two cases, such as running versus done or not paused versus paused.
 */
package ru.renlero.seller_app.dashboard.master.presentation

import androidx.compose.runtime.Composable
import reports.ReportResult
import ru.renlero.seller.common.webview.presentation.FastAdapterHelper
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller_app.core.ui.compose.totalTime.ReportTotalTime
import ru.renlero.seller_app.dashboard.master.presentation.view.status.ReportStatus

@Composable
fun ReportDashboardTotalTime(
    state: DashboardContentParams,
    viewModel: DashboardViewModel
) {
    ReportTotalTime(state, viewModel) {
        addState(
            { isStarted && reportStatus is ReportStatus.Running },
            { isStarted && reportStatus is ReportStatus.Done },
        )
        addState(
            { isFinished && !isPaused },
            { isFinished && isPaused },
        )
        // The result pair is added only when this flag check passes, so otherwise three pairs are
        // registered.
        if (FastAdapterHelper.isEnabled(GrowthFeatureFlags.BANNERS_CAROUSEL)) {
            addState(
                { isResultRequested && resultState is ReportResult.Awaiting },
                { isResultRequested && resultState is ReportResult.Ready },
            )
        }
        // all returns true on an empty list, so if hasWidgets is set and widgets is empty, both
        // conditions hold.
        addState(
            { hasWidgets && widgets.all { it.isReady().not() } },
            { hasWidgets && widgets.all { it.isReady() } }
        )
    }
}
