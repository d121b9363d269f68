/*
 * Shows the menu screen as a Compose fragment: its view model is created lazily on first access,
 * and the composable wrapper renders the view model's state, passing user actions back to it.
 */
package ru.renlero.seller.menuScreen.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import ru.renlero.seller_app.core.base.ComposeFragment
import xy.InjectionRegistry
import yy.ComponentBase
import yy.ViewModelFactoryProvider

class MenuFragment : ComposeFragment<MenuViewState, MenuAction>() {
    // The factory is built from the view model providers of the DI component resolved for this fragment.
    override val viewModel: MenuViewModel by viewModels {
        // The cast throws ClassCastException if the registry returns a component that is not a
        // ComponentBase.
        val component = InjectionRegistry.componentProvider.getComponent(this, CoreHelpers.menuComponentKey) as ComponentBase
        ViewModelFactoryProvider(component.viewModelProviders())
    }

    @Composable
    override fun ScreenWrapper() {
        // Each new state the flow emits recomposes MenuScreen.
        val state by viewModel.stateFlow.collectAsState()
        MenuScreen(state, viewModel::onAction)
    }
}
