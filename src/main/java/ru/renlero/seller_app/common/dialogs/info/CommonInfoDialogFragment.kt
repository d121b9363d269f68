/*
 * Shows a Compose info dialog whose state and actions come from a CommonInfoDialogViewModel. The
 * view model is created by a factory built from the providers of the component registered under
 * CommonDialogsComponentKey, and the base class reaches it through the viewModel property. Once
 * the view exists, the fragment hands its hash code to the view model as a lifecycle key.
 * ScreenWrapper then renders CommonInfoDialogScreen from the collected state and routes user
 * actions back to onAction.
 */
package ru.renlero.seller_app.common.dialogs.info

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import commondialogs.CommonDialogsComponentKey
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class CommonInfoDialogFragment : ComposeDialogFragment<CommonInfoDialogViewState, CommonInfoDialogAction>() {
    // Фабрика строится из провайдеров ViewModel компонента фрагмента
    private val screenViewModel: CommonInfoDialogViewModel by viewModels {
        // Built lazily on first access to viewModel. The cast throws if the component registered
        // under this key is not a ViewModelFactoryProvider.
        ViewModelFactory(
            (InjectionRegistry.getComponent(this, CommonDialogsComponentKey) as ViewModelFactoryProvider)
                .viewModelProviders()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment hash codes are per instance, so a recreated fragment passes a new key to the
        // same retained view model.
        screenViewModel.setScreenLifecycleKey(hashCode())
    }

    override val viewModel: FlowViewModel<CommonInfoDialogViewState, CommonInfoDialogAction>
        get() = screenViewModel

    @Composable
    override fun ScreenWrapper() {
        // A default CommonInfoDialogViewState() is shown until the flow emits, and each later
        // emission triggers recomposition with the new state.
        val state = screenViewModel.stateFlow.collectAsState(CommonInfoDialogViewState()).value
        CommonInfoDialogScreen(state, screenViewModel::onAction)
    }
}
