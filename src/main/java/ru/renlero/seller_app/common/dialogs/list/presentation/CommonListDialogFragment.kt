/*
 * Hosts the list dialog as a Compose dialog fragment. Its view model comes from a factory fed by
 * the view model providers of the common-dialogs component, and the composable redraws from that
 * view model's state flow.
 */
package ru.renlero.seller_app.common.dialogs.list.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import commondialogs.CommonDialogsComponentKey
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class CommonListDialogFragment : ComposeDialogFragment<CommonListDialogViewState, CommonListDialogAction>() {

    override val viewModel: CommonListDialogViewModel by viewModels(
        factoryProducer = {
            // The view model providers come from the component registered for the common dialogs
            val provider = InjectionRegistry.Default
                .findComponent(this, CommonDialogsComponentKey) as ViewModelFactoryProvider
            ViewModelFactory(provider.viewModelProviders())
        }
    )

    @Composable
    override fun ScreenWrapper() {
        // Reading state through this delegate recomposes the screen each time the view model emits
        // a new view state.
        val state by viewModel.stateFlow.collectAsState()
        CommonListDialogScreen(state)
    }
}
