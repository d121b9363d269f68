/*
 * Shows the return history screen in a Compose dialog fragment. The view model factory is built
 * from the view model providers of the returns component, which is looked up in the injection
 * registry for this fragment. ScreenWrapper collects the view model's state flow as Compose state.
 * It passes the current history list and the view model's onAction to the screen, so user actions
 * flow back to the view model.
 */
package ru.renlero.seller.returns.detail.returnHistory.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import ui.layout.attr.InjectionRegistry
import returnsdi.ReturnsComponentKey
import ru.renlero.seller.returns.detail.returnHistory.presentation.widgets.ReturnHistoryScreen
import ru.renlero.seller.returns.detail.returnHistory.presentation.widgets.ReturnHistoryScreenPreview
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

class ReturnHistoryDialogFragment :
    ComposeDialogFragment<ReturnHistoryViewState, ReturnHistoryAction>() {

    // The factory is built from the view model providers of the returns component
    override val viewModel: ReturnHistoryViewModel by viewModels {
        // The cast uses as, so it throws ClassCastException if the registered component is not a
        // ComponentBase.
        ViewModelFactory(
            (InjectionRegistry.Components.get(this, ReturnsComponentKey) as ComponentBase)
                .viewModelProviders(),
        )
    }

    @Composable
    override fun ScreenWrapper() {
        // Reading value below makes this composable recompose whenever the view model publishes a
        // new state.
        val viewState = viewModel.stateFlow.collectAsState()

        ReturnHistoryScreen(
            historyList = viewState.value.historyList,
            onAction = viewModel::onAction
        )
    }
}

/**
 * Preview renders the screen preview directly, with no fragment or view model involved.
 */
@Composable
private fun ReturnHistoryDialogFragmentPreview() {
    ReturnHistoryScreenPreview()
}
