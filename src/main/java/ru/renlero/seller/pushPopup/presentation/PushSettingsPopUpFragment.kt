/*
 * Hosts the push settings pop-up as a Compose fragment that draws the screen from its view model's
 * state flow and sends user actions back to that view model. The system back press becomes a
 * NavigateBack(false) action, so leaving the screen goes through the view model rather than the
 * fragment closing itself. The base class reaches the same view model instance through its
 * viewModel property.
 */
package ru.renlero.seller.pushPopup.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import ui.layout.attr.InjectionRegistry
import component.DashboardComponentKey as DependencyFactory
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodel.ComponentBase
import viewmodeldi.ViewModelFactoryProvider

public class PushSettingsPopUpFragment : ComposeFragment<PushSettingsPopUpViewState, PushSettingsPopUpAction>() {
    // The fragment itself owns the view model store; the factory comes from the injected view model providers
    private val pushSettingsViewModel: PushSettingsPopUpViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            PushSettingsPopUpViewModel::class,
            { owner.value.viewModelStore },
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            { ViewModelFactoryProvider((InjectionRegistry.Registry.provider.getComponent(this, DependencyFactory) as ComponentBase).viewModelProviders()) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressedCallback(onBackPressed = {
            pushSettingsViewModel.onAction(PushSettingsPopUpAction.NavigateBack(false))
        })
    }

    @Composable
    override fun renderContent() {
        // Collecting the state flow recomposes the screen on each new state; the method reference
        // passes every action straight to onAction.
        PushSettingsPopUpScreen(pushSettingsViewModel.stateFlow.collectAsState().value, pushSettingsViewModel::onAction)
    }

    /**
     * Returns the same lazily created instance, so the base class and renderContent share one view
     * model.
     */
    override val viewModel: FlowViewModel<PushSettingsPopUpViewState, PushSettingsPopUpAction>
        get() = pushSettingsViewModel
}
