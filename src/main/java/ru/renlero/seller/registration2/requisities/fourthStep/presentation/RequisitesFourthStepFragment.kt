/*
 * Hosts the fourth requisites step as a Compose screen. The view model comes from the requisites
 * component, its state flow drives the screen, and user actions go back through onAction. Pressing
 * back is routed to the save action.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ru.renlero.seller.registration2.common.presentation.widgets.RequisitesSideEffectQueue
import ru.renlero.seller_app.core.base.ComposeFragment
import androidx.fragment.app.viewModels
import featurekeys.ComponentKeys
import ui.layout.attr.ComponentProvider
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback

class RequisitesFourthStepFragment :
    ComposeFragment<RequisitesFourthStepViewState, RequisitesFourthStepAction>() {
    // The factory is built from the view model providers of the registration component.
    override val viewModel: RequisitesFourthStepViewModel by viewModels {
        // The cast expects the component stored under REQUISITES to implement ViewModelComponent.
        // If it does not, a ClassCastException is thrown when the view model is first accessed.
        ViewModelFactory(
            (ComponentProvider.store.getComponent(this, ComponentKeys.REQUISITES) as ViewModelComponent).viewModelProviders()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressedCallback { viewModel.onAction(RequisitesFourthStepAction.OnSaveClicked) }

    }

    @Composable
    override fun ScreenWrapper() {
        val state by viewModel.stateFlow.collectAsState()
        RequisitesFourthStepScreen(
            state,
            onAction = viewModel::onAction
        )

        // The side effects queued in the current state are passed to the queue widget on every
        // state change.
        RequisitesSideEffectQueue(
            effectsList = state.sideEffects,
        )
    }
}
