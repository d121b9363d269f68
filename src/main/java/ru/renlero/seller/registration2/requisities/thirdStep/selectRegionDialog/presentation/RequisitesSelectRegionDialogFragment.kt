/*
 * Shows the region-selection dialog as a Compose screen inside a dialog fragment. The fragment
 * resolves its view model from the requisites component and passes the navigation arguments to it
 * as the first action in onCreate. After that, the screen renders each emitted view state and
 * sends user events back through the same onAction entry point.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import ui.layout.attr.ComponentProvider
import featurekeys.ComponentKeys
import ru.renlero.seller.registration2.core.navigation.RequisitesSelectRegionDialogScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

internal class RequisitesSelectRegionDialogFragment() : ComposeDialogFragment<RequisitesSelectRegionViewState, SelectRegionAction>() {
    // The factory is built from the view model providers of the component resolved for this fragment
    override val viewModel: RequisitesSelectRegionViewModel by viewModels {
        ViewModelFactory(
            (ComponentProvider.store.getComponent(this, ComponentKeys.REQUISITES) as ViewModelComponent).viewModelProviders()
        )
    }
    private val navArgs by navArgs(RequisitesSelectRegionDialogScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so after recreation the retained view model receives these
        // arguments again.
        viewModel.onAction(SelectRegionAction.OnArgumentsTaken(navArgs))
    }

    @Composable
    override fun ScreenWrapper() {
        // Recomposes whenever stateFlow emits a new view state.
        val viewState by viewModel.stateFlow.collectAsState()
        // Passing onAction as the callback sends UI events through the same entry point as the
        // initial arguments.
        RequisitesSelectRegionDialogScreen(viewState, viewModel::onAction)
    }
}
