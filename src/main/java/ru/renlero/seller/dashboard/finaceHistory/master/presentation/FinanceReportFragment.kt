/*
 * Hosts the finance report screen: it builds the view model through the injected factory, draws
 * the view model's state with FinanceReportScreen, and sends screen events back to the view
 * model's onAction. State flows from stateFlow into the composable, and actions return through the
 * same onAction reference. A period chosen on another screen comes back through this back stack
 * entry's saved state under the "period_picked" key and becomes an OnPeriodPicked action. The
 * fragment therefore never loads data itself and only translates results into actions.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import component.DashboardComponentKey as FeatureComponentKey
import injection.InjectionRegistry
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.model.FinanceReportPeriodItem
import ru.renlero.seller_app.core.android.api.navigation.commands.BaseNavResult
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodel.ViewModelFactory
import viewmodels.ViewModelFactoryProvider

internal class FinanceReportFragment :
    ComposeFragment<FinanceReportState, FinanceReportAction>() {

    // The view model is built from the providers of the component resolved for this fragment
    private val reportViewModel by viewModels<FinanceReportViewModel> {
        val providers = (InjectionRegistry.Components.resolve(this, FeatureComponentKey) as ViewModelFactoryProvider)
            .viewModelProviders()
        ViewModelFactory(providers)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reloads the report when the period picker returns a period
        findNavController().currentBackStackEntry?.apply {
            val data = savedStateHandle.getLiveData<BaseNavResult<*>>(
                "period_picked")
            // Observation follows the fragment view's lifecycle, so it ends when the view is
            // destroyed.
            data.observe(viewLifecycleOwner, Observer {
                // When consume() returns null, ?.let skips the block and the report is not
                // reloaded.
                it.consume()?.let {
                    // If the result is not a FinanceReportPeriodItem, the cast throws inside
                    // runCatching, so the error is logged and no action is sent.
                    runCatching {
                        (it as FinanceReportPeriodItem).let {
                            reportViewModel.onAction(FinanceReportAction.OnPeriodPicked(it.periodId))
                        }
                    }.onFailure {
                        Analytics.instance.logError("NavigationArgument", it)
                    }
                }
            })
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // Each new state emitted by stateFlow recomposes the screen with the latest value.
        val state by reportViewModel.stateFlow.collectAsState()
        FinanceReportScreen(
            viewState = state,
            onAction = reportViewModel::onAction
        )
    }

    /**
     * The base class gets the same instance the composable reads from, so both work on one state.
     */
    override val viewModel: FlowViewModel<FinanceReportState, FinanceReportAction>
        get() = reportViewModel
}
