package ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels

import ui.layout.attr.ComponentProvider
import featurekeys.ComponentKeys
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

import ru.renlero.seller.registration2.core.navigation.RequisitesSelectCityDialogScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.ui.utils.observeKeyboard

class RequisitesSelectCityDialogFragment : ComposeDialogFragment<RequisitesSelectCityViewState, SelectCityAction>() {
    // The factory is built from the view model providers of the registration component.
    override val viewModel: RequisitesSelectCityViewModel by viewModels {
        // Built lazily on the first access to viewModel, which happens in onCreate; the cast
        // throws if the registration component does not implement ViewModelComponent.
        ViewModelFactory(
            (ComponentProvider.store.getComponent(this, ComponentKeys.REQUISITES) as ViewModelComponent)
                .viewModelProviders()
        )
    }
    private val navArgs by navArgs(RequisitesSelectCityDialogScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every fragment creation, including recreation after a configuration change.
        // The view model survives that, so it receives the same arguments again.
        viewModel.onAction(SelectCityAction.OnArgumentsTaken(navArgs))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboard()
    }
    
    @Composable
    override fun ScreenWrapper() {
        // Each new state recomposes the screen, and user actions go straight back to the view
        // model.
        val state by viewModel.stateFlow.collectAsState()
        RequisitesSelectCityScreen(state, viewModel::onAction)
    }
}
