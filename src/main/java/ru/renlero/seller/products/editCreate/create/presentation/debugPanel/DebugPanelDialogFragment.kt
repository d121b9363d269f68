/*
 * Shows the debug panel as a Compose dialog. The view model is scoped to this fragment, its state
 * flow is collected into Compose state, and each action from the screen is passed back to the view
 * model's onAction.
 */
package ru.renlero.seller.products.editCreate.create.presentation.debugPanel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_common.AppHelpers
import injection.Injector
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodels.ViewModelFactory
import viewmodels.ViewModelFactoryProvider

class DebugPanelDialogFragment : ComposeDialogFragment<DebugPanelViewState, DebugPanelAction>() {

    /**
     * Because ownerProducer returns this, the view model lives in this dialog's own store and is
     * not shared with the host screen.
     */
    override val viewModel by viewModels<DebugPanelViewModel>(
        ownerProducer = { this },
        factoryProducer = {
            // The factory is built from the view model providers of the component serving this fragment.
            val provider = Injector.components.findComponent(this, AppHelpers.productsComponentKey) as ViewModelFactoryProvider
            ViewModelFactory(provider.viewModelProviders())
        }
    )

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen each time the flow emits a new state.
        val viewState by viewModel.stateFlow.collectAsState()

        DebugPanelScreen(
            state = viewState,
            onAction = viewModel::onAction
        )
    }

}
