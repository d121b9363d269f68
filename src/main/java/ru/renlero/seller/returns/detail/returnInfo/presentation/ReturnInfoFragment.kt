/*
 * Hosts the return info screen as a Compose fragment backed by a view model from the returns
 * component. Back presses and screen events both reach the view model's onAction, and the screen
 * redraws from its state flow.
 */
package ru.renlero.seller.returns.detail.returnInfo.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import ui.layout.attr.InjectionRegistry
import returnsdi.ReturnsComponentKey
import ru.renlero.seller.returns.detail.returnInfo.presentation.widgets.ReturnInfoScreen
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

internal class ReturnInfoFragment : ComposeFragment<ReturnInfoState, ReturnInfoAction>() {

    // The factory is built from the view model creators of the returns component
    override val viewModel: ReturnInfoViewModel by viewModels {
        // The component under ReturnsComponentKey is cast to ComponentBase, so a component of
        // another type throws when the view model is first accessed.
        ViewModelFactory(
            (InjectionRegistry.Components.get(this, ReturnsComponentKey) as ComponentBase).viewModelProviders()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system back button is sent as BackClick rather than handled here.
        addBackPressedCallback { viewModel.onAction(ReturnInfoAction.BackClick) }
    }

    @Composable
    override fun ScreenWrapper() {
        val formState = viewModel.stateFlow.collectAsState()

        ReturnInfoScreen(
            state = formState.value,
            onAction = viewModel::onAction
        )
    }
}
