/*
 * Shows the period-picking dialog as a fragment. The view model is created lazily in the
 * fragment's own ViewModelStore, through a factory built from providers that the injection
 * registry returns for this fragment. ScreenWrapper draws the current state and sends user actions
 * to the view model.
 */
package ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import component.DashboardComponentKey as FragmentComponentFactory
import injection.InjectionRegistry
import kotlin.LazyThreadSafetyMode
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodel.ViewModelFactory
import viewmodelinjection.ViewModelFactoryProvider

class PickFinancePeriodDialogFragment :
    ComposeDialogFragment<PickFinancePeriodState, PickPeriodAction>() {

    /**
     * run returns the Lazy from createViewModelLazy, so nothing is built until the property is
     * first read.
     */
    private val periodViewModel: PickFinancePeriodViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this@PickFinancePeriodDialogFragment }
        // NONE skips synchronization, so first access is expected on one thread.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            PickFinancePeriodViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                // The factory is used only when the store has no instance yet. The cast fails if
                // the registry entry is not a ViewModelFactoryProvider.
                ViewModelFactory(
                    (InjectionRegistry.Instance.get(this@PickFinancePeriodDialogFragment, FragmentComponentFactory)
                        as ViewModelFactoryProvider).viewModelProviders()
                )
            },
        )
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the dialog on each new state value.
        PickFinancePeriodDialogScreen(
            periodViewModel.state.collectAsState().value,
            periodViewModel::onAction,
        )
    }

    /**
     * The getter returns the same lazy instance, so the base class and the UI share one view
     * model.
     */
    override val viewModel: FlowViewModel<PickFinancePeriodState, PickPeriodAction> get() = periodViewModel
}
