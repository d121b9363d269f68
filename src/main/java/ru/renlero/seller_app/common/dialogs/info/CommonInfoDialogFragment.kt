package ru.renlero.seller_app.common.dialogs.info

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import ui.layout.attr.ComponentProvider
import features.CommonDialogsComponentKey
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodels.ViewModelComponent
import viewmodels.ViewModelFactory

class CommonInfoDialogFragment : ComposeDialogFragment<CommonInfoDialogViewState, CommonInfoDialogAction>() {
    // Фабрика строится из провайдеров ViewModel компонента фрагмента
    private val viewModel: CommonInfoDialogViewModel by viewModels {
        // Built lazily on first access to viewModel. The cast throws if the component registered
        // under this key is not a ViewModelComponent.
        ViewModelFactory(
            (ComponentProvider.registry.getComponent(this, CommonDialogsComponentKey) as ViewModelComponent)
                .viewModelProviders()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the view model's screen lifecycle key to this fragment instance's hash code.
        viewModel.setScreenLifecycleKey(hashCode())
    }

    override fun getViewModel(): FlowViewModel {
        return viewModel
    }

    @Composable
    override fun ScreenWrapper() {
        // A default state is shown until the flow emits.
        val state = viewModel.stateFlow.collectAsState(CommonInfoDialogViewState()).value
        CommonInfoDialogScreen(state, viewModel::onAction)
    }
}
