/*
 * Dialog fragment that draws the entrusted acceptance screen with Compose. Its view model comes
 * from the postings component in the injection registry. On creation the view model receives the
 * navigation arguments as an action, and the screen then renders the view model's state flow and
 * sends user actions back.
 */
package ru.renlero.seller.postings.carriages.detail.entrustedAcceptance

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels

import component.PostingsComponentKey

import injection.InjectionRegistry

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment

import app.posting.screen.EntrustedAcceptanceDialogScreen as EntrustedAcceptanceDialogDestination

import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

class EntrustedAcceptanceDialogFragment :
    ComposeDialogFragment<EntrustedAcceptanceDialogViewState, EntrustedAcceptanceDialogAction>() {

    // The factory is built from the view model providers of the injected component
    override val viewModel by viewModels<EntrustedAcceptanceDialogViewModel>(
        factoryProducer = {
            val component = InjectionRegistry.getComponent(this, PostingsComponentKey) as ComponentBase
            ViewModelFactory(component.viewModelProviders())
        }
    )
    private val navArgs: ScreenArgs<EntrustedAcceptanceDialogDestination> by navArgs(EntrustedAcceptanceDialogDestination)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation, so the retained view model may get
        // ArgumentsTaken more than once.
        viewModel.onAction(EntrustedAcceptanceDialogAction.ArgumentsTaken(navArgs))
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState makes the screen recompose whenever the state flow emits.
        val state by viewModel.stateFlow.collectAsState()
        EntrustedAcceptanceDialogScreen(state, viewModel::onAction)
    }
}
