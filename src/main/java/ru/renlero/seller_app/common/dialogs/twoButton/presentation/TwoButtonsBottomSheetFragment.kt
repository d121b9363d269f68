package ru.renlero.seller_app.common.dialogs.twoButton.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import injection.Injector
import keys.ViewModelsKey
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodel.InjectingViewModelFactory
import viewmodel.ViewModelComponent

class TwoButtonsBottomSheetFragment :
    ComposeDialogFragment<TwoButtonsBottomSheetViewState, TwoButtonsBottomSheetAction>() {

    // The factory is built from the view model providers of the injected component for this fragment.
    private val screenViewModel: TwoButtonsBottomSheetViewModel by viewModels {
        // The cast throws if the resolver returns anything other than a ViewModelComponent.
        val component = Injector.Holder.resolver.resolve(this, ViewModelsKey) as ViewModelComponent
        InjectingViewModelFactory(component.viewModelFactories())
    }

    override val viewModel: FlowViewModel?
        get() = screenViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key is this fragment instance's hash code, so a fragment recreated after a
        // configuration change passes a new key to the retained view model.
        screenViewModel.setScreenLifecycleKey(hashCode())
    }

    @Composable
    override fun ScreenWrapper() {
        // Each state the view model emits recomposes the screen.
        val viewState by screenViewModel.stateFlow.collectAsState()

        TwoButtonsBottomSheetScreen(
            viewState = viewState,
            onAction = screenViewModel::onAction,
        )
    }
}
