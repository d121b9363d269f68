/*
 * Hosts a Compose dialog backed by a view model from the common dialogs component; its content
 * collects the view model's state and passes it, with an action callback, to the screen
 * composable.
 */
package ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import commondialogs.CommonDialogsComponentKey
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class PickRadioGroupDialogFragment : ComposeDialogFragment<PickRadioGroupDialogViewState,PickRadioGroupAction>(){
    // The factory is built from the view model providers of the component found for this fragment
    override val viewModel by viewModels<PickRadioGroupDialogViewModel>(
        factoryProducer = {
            val component = InjectionRegistry.Default.findComponent(this, CommonDialogsComponentKey) as ViewModelFactoryProvider
            ViewModelFactory(component.viewModelProviders())
        }
    )
    @Composable
    override fun Content() {
        // Recomposes whenever the flow emits a new state.
        val state = viewModel.stateFlow.collectAsState().value
        // User actions go straight back to the view model's onAction.
        PickRadioGroupDialogScreen(state = state, onAction = viewModel::onAction)
    }

}
