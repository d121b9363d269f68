/*
 * Shows the posting-cancel dialog as a Compose screen backed by a view model built from the
 * postings injection component. The navigation arguments are handed to the view model as an action
 * on first creation, or when it has no cancel reasons yet. The composable then renders the view
 * model's state flow and sends user actions back to it. The keyboard is observed once the view
 * exists.
 */
package ru.renlero.seller.postings.postings.cancel.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import app.posting.screen.CancelPostingDialogScreen
import component.PostingsComponentKey
import injection.InjectionRegistry
import ru.renlero.seller.postings.postings.cancel.presentation.widget.NewCancelPostingScreen
import ru.renlero.seller.postings.postings.cancel.presentation.widget.NewCancelPostingScreenPreview
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

class NewCancelPostingDialogFragment :
    ComposeDialogFragment<NewCancelPostingViewState, CancelPostingAction>() {
    /**
     * The factory builds view models from the providers of the component registered under
     * PostingsComponentKey. The cast throws if that component is not a ComponentBase.
     */
    override val viewModel by viewModels<NewCancelPostingViewModel>(
        factoryProducer = {
            val component = InjectionRegistry.getComponent(this, PostingsComponentKey) as ComponentBase
            ViewModelFactory(component.viewModelProviders())
        }
    )

    private val navArgs: ScreenArgs<CancelPostingDialogScreen> by navArgs(CancelPostingDialogScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the surviving view model keeps the counter and the loaded reasons; a new
        // one (the process was restored) still gets its arguments.
        if (savedInstanceState == null || viewModel.viewState.cancelReasons.isEmpty()) {
            viewModel.onAction(CancelPostingAction.ArgumentsTaken(navArgs))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboard()
    }

    @Composable
    override fun ScreenWrapper() {
        // Recomposes on each new state, and viewModel::onAction routes the screen's events back to
        // the same view model.
        val state by viewModel.stateFlow.collectAsState()
        NewCancelPostingScreen(state, viewModel::onAction)
    }
}

/**
 * Preview only, and it delegates to the screen's own preview.
 */
@Composable
@Preview(showBackground = true)
private fun NewCancelPostingDialogFragmentPreview() {
    NewCancelPostingScreenPreview()
}
