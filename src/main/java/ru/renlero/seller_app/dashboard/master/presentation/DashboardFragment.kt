/*
 * Hosts the dashboard in Compose, passes lifecycle events and view measurements to
 * DashboardViewModel, and renders from its state. When the view is created, it gives the view
 * model the chart's usable width and the unit labels, and makes back move the task to the
 * background. Starting the fragment notifies the view model, and stopping it sends a money-unit
 * pick. The screen shows either an account-activation placeholder or the full dashboard, depending
 * on state.
 */
package ru.renlero.seller_app.dashboard.master.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.di.injectViewModel
import ru.renlero.seller_app.core.ui.utils.ViewUtils
import ru.renlero.seller_app.dashboard.finaceHistory.master.presentation.model.ChartUnitPickItem
import ru.renlero.seller_app.dashboard.presentation.widgets.ActivateAccountDummyDashboardScreen
import ru.renlero.seller_app.dashboard.presentation.widgets.DashboardScreen

class DashboardFragment : ComposeFragment<DashboardContentParams, DashboardAction>() {

    private val viewModel: DashboardViewModel by injectViewModel()

    override fun onStart() {
        super.onStart()
        viewModel.onScreenStarted()
    }

    override fun onStop() {
        super.onStop()
        // Sends a money-unit pick with isSelected false. It reads the label set in onViewCreated,
        // so that label must be assigned before the fragment stops.
        viewModel.onChartUnitPicked(
            ChartUnitPickItem(
                name = viewModel.moneyUnitLabel,
                isSelected = false
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayWidth = resources.displayMetrics.widthPixels

        val startPadding = requireContext().resources
            .getDimension(R.dimen.chart_start_padding)
        val endPadding = requireContext().resources.getDimension(R.dimen.chart_end_padding)

        // Usable chart width in pixels. For example, a 1080 px display with 48 px start padding
        // and 32 px end padding gives 1000.
        viewModel.chartWidth = displayWidth - startPadding - endPadding

        // The labels come from string resources and are stored on the view model, which onStop
        // reads back.
        viewModel.moneyUnitLabel = getString(R.string.dashboard_chart_unit_money)
        viewModel.itemsUnitLabel = getString(R.string.dashboard_chart_unit_item)
        // Back moves the whole task to the background instead of popping this fragment.
        ViewUtils.handleBackPressed(this) {
            activity?.moveTaskToBack(true)
        }
    }

    override fun getViewModel(): DashboardViewModel = viewModel

    @Composable
    override fun ScreenWrapper() {
        // Recomposes each time the view model's state emits.
        val state by getViewModel().state.collectAsState()
        if (state.showActivateAccountDummy) {
            ActivateAccountDummyDashboardScreen(
                action = getViewModel()::onAction
            )
        } else {
            DashboardScreen(
                state = state,
                dispatch = getViewModel()::onAction
            )

            // Runs only in the full-dashboard branch, on every recomposition of it, with the
            // current state.
            reportDashboardTotalTime(state, getViewModel())
        }
    }

}
