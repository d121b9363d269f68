/*
 * Hosts the finance report screen: the Compose UI draws the view model's state and sends user
 * actions back to `FinanceReportViewModel.onAction`. It also listens on its navigation back stack
 * entry's saved state for the period chosen in the picker dialog. Each chosen period becomes a
 * `PeriodPicked` action.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.findNavController
import logging.Logger
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationArgument
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.di.injectViewModel
import ru.renlero.seller_app.dashboard.finaceHistory.pickPeriodDialog.presentation.model.FinanceReportPeriodItem

class FinanceReportFragment : ComposeFragment<FinanceReportState, FinanceReportAction>() {
    companion object {
        /**
         * The picker must write its result into this entry's saved state handle under exactly this
         * key, or the observer never fires.
         */
        const val RESULT_KEY = "period_picked"
    }

    private val reportViewModel: FinanceReportViewModel by injectViewModel()

    override val viewModel: FlowViewModel<FinanceReportState, FinanceReportAction>
        get() = reportViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no current back stack entry, no listener is registered and picked periods
        // are not received.
        val backStackEntry = findNavController().currentBackStackEntry ?: return
        // Picks up the period chosen in the period picker dialog
        backStackEntry.savedStateHandle.getLiveData<NavigationArgument<*>>(RESULT_KEY)
            .observe(viewLifecycleOwner) { argument ->
                val result = argument.value
                if (result != null) {
                    // The cast below throws if the argument holds anything other than a
                    // `FinanceReportPeriodItem`. The failure is logged instead of crashing, and no
                    // action is sent.
                    runCatching {
                        val item = result as FinanceReportPeriodItem
                        reportViewModel.onAction(FinanceReportAction.PeriodPicked(item.period))
                    }.onFailure { error ->
                        Logger.error("NavigationArgument", error)
                    }
                }
            }
    }

    @Composable
    override fun ScreenWrapper() {
        // Collecting the state flow here recomposes the screen on every state the view model
        // emits.
        val state: FinanceReportState by reportViewModel.state.collectAsState()
        FinanceReportScreen(
            state = state,
            onAction = reportViewModel::onAction,
        )
    }
}
