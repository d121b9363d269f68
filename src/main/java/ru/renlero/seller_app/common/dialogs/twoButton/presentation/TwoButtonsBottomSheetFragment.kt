/*
 * Shows a two-button bottom sheet dialog drawn with Compose. A factory built from the common
 * dialogs injection component creates the view model, and the base class sees that same view model
 * as its FlowViewModel. Each time the view is created, the view model gets a lifecycle key, and
 * its state flow drives the screen, which sends user actions back to it.
 */
package ru.renlero.seller_app.common.dialogs.twoButton.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import commondialogs.CommonDialogsComponentKey
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class TwoButtonsBottomSheetFragment :
    ComposeDialogFragment<TwoButtonsBottomSheetViewState, TwoButtonsAction>() {

    // The factory is built from the view model providers of the injected component for this fragment.
    private val screenViewModel: TwoButtonsBottomSheetViewModel by viewModels {
        // The cast throws if the component found for the key is not a ViewModelFactoryProvider.
        val component = InjectionRegistry.getComponent(this, CommonDialogsComponentKey) as ViewModelFactoryProvider
        ViewModelFactory(component.viewModelFactories())
    }

    /**
     * The base class and the composable reach the same view model instance through this getter.
     */
    override val viewModel: FlowViewModel<TwoButtonsBottomSheetViewState, TwoButtonsAction>
        get() = screenViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's hashCode becomes the key, and it is set again each time the view is
        // recreated.
        screenViewModel.setScreenLifecycleKey(hashCode())
    }

    @Composable
    override fun ScreenWrapper() {
        // The state flow's current value is used first, and each new emission recomposes the
        // screen.
        val viewState by screenViewModel.stateFlow.collectAsState()

        TwoButtonsBottomSheetScreen(
            state = viewState,
            onAction = screenViewModel::onAction,
        )
    }
}
