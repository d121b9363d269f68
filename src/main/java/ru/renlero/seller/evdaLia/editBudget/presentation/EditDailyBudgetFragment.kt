/*
 * Shows the daily budget editing screen inside a Compose-based fragment. The view model is created
 * lazily through a factory built from an injected component. Back presses are sent to the view
 * model as an OnBackClick action. The composable draws the current state and passes user actions
 * back to the view model's onAction.
 */
package ru.renlero.seller.evdaLia.editBudget.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import com.google.android.play.core.appupdate.UiHelpers
import ui.layout.attr.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.ViewModelFactoryProvider
import viewmodel.ViewModelProvidersComponent

internal class EditDailyBudgetFragment : ComposeFragment<EditDailyBudgetViewState, EditDailyBudgetAction>() {

    // The factory is built from the view model providers of the component resolved for this fragment
    override val viewModel by viewModels<EditDailyBudgetViewModel> {
        // The cast throws ClassCastException if the resolved component is not a
        // ViewModelProvidersComponent.
        val component = InjectionRegistry.resolver.resolve(this, UiHelpers.advertisingComponentKey) as ViewModelProvidersComponent
        ViewModelFactoryProvider(component.viewModelProviders())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeKeyboard()
        super.onViewCreated(view, savedInstanceState)

        // The fragment does not handle back here; the view model processes OnBackClick.
        addBackPressedCallback {
            viewModel.onAction(EditDailyBudgetAction.OnBackClick)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // The delegated property gives EditDailyBudgetScreen the current state from
        // viewModel.stateFlow.
        val state by CoreHelpers.collectAsState(viewModel.stateFlow)
        EditDailyBudgetScreen(state, viewModel::onAction)
    }
}
