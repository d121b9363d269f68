package ru.renlero.seller.returns.common.pickRadioDialog.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import returnsdi.ReturnsComponentKey as FeatureComponentKey
import ui.layout.attr.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class PickRadioDialogFragment :
    ComposeDialogFragment<PickRadioDialogViewState, PickRadioDialogAction>() {

    /**
     * Resolved on first access; the cast throws if the component found for this fragment is not a
     * ViewModelFactoryProvider.
     */
    override val viewModel: PickRadioDialogViewModel by viewModels {
        // The factory is built from the view model providers of the component bound to this fragment
        val component = InjectionRegistry.getComponent(this, FeatureComponentKey) as ViewModelFactoryProvider
        ViewModelFactory(component.viewModelProviders())
    }

    @Composable
    override fun ScreenWrapper() {
        val state by viewModel.stateFlow.collectAsState()
        // While title is null nothing is drawn, so the dialog stays empty until the view model
        // emits a state with a title.
        state.title?.let {
            PickRadioDialogScreen(
                title = it,
                pickList = state.pickItems,
                buttonTitle = state.buttonTitle,
                onAction = viewModel::onAction
            )
        }
    }

}
