package ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import ui.layout.attr.ComponentStore
import dikeys.ComponentKeys
import ru.renlero.seller.registration2.core.navigation.RegistrationScreens
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import vmfactory.ViewModelComponent
import vmfactory.ViewModelFactory

internal class RequisitesSelectRegionDialogFragment() : ComposeDialogFragment<SelectRegionViewState, RequisitesSelectRegionAction>() {
    // The factory is built from the view model providers of the component resolved for this fragment
    override val viewModel: RequisitesSelectRegionViewModel by viewModels {
        ViewModelFactory(
            (ComponentStore.Default.getComponent(this, ComponentKeys.VIEW_MODELS) as ViewModelComponent).viewModelProviders()
        )
    }
    private val navArgs by navArgs(RegistrationScreens.RequisitesSelectRegionDialogScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change, so the view
        // model kept by viewModels receives the arguments again.
        viewModel.onAction(RequisitesSelectRegionAction.OnArgumentsTaken(navArgs))
    }

    @Composable
    override fun ScreenWrapper() {
        // Recomposes the screen whenever the view model emits a new state.
        val viewState by viewModel.stateFlow.collectAsState()
        RequisitesSelectRegionDialogScreen(viewState, viewModel::onAction)
    }
}
