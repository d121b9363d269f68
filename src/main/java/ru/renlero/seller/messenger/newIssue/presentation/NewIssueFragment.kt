/*
 * Hosts the new-issue screen. A factory built from the messenger component's providers creates the
 * view model. onCreate hands the screen's navigation arguments to that view model. The Compose
 * content draws from the view model's state flow and sends user actions back through onAction.
 */
package ru.renlero.seller.messenger.newIssue.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import injection.InjectionRegistry
import messenger.MessengerComponentKey
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import app.messenger.screens.MessengerNewIssueScreen
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

class NewIssueFragment : ComposeFragment<NewIssueViewState, NewIssueAction>() {

    // Factory built from the view model map of the injected component
    override val viewModel by viewModels<NewIssueViewModel>(
        factoryProducer = {
            ViewModelFactoryProvider(
                (InjectionRegistry.getComponent(this, MessengerComponentKey) as ComponentBase).viewModelProviders()
            )
        }
    )
    private val issueArgs by navArgs(MessengerNewIssueScreen)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeKeyboard()
        // This runs on every onCreate, so when the fragment is recreated the retained view model
        // gets the same arguments again.
        viewModel.onAction(NewIssueAction.OnArgsTaken(issueArgs))
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes NewIssueScreen whenever stateFlow emits a new state.
        val viewState by viewModel.stateFlow.collectAsState()
        NewIssueScreen(
            state = viewState,
            onAction = viewModel::onAction
        )
    }
}
