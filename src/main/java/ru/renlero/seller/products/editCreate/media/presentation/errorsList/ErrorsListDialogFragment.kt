/*
 * Shows a dialog listing media upload errors. On creation it hands its navigation arguments to the
 * view model as OnArgumentsTaken, and the view model loads the errors from the in-memory cache.
 * ScreenWrapper then collects the view model's state and passes it to renderScreen.
 */
package ru.renlero.seller.products.editCreate.media.presentation.errorsList

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ui.layout.attr.injectViewModel
import ru.renlero.seller.products.editCreate.media.presentation.errorsList.widgets.renderScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import app.screens.ErrorsListScreen

internal class ErrorsListDialogFragment :
    ComposeDialogFragment<ErrorsListViewState, ErrorsListAction>() {

    override val viewModel: ErrorsListViewModel by injectViewModel<ErrorsListViewModel>()

    private val navArgs: NavArgs<ErrorsListScreen> by navArgs(ErrorsListScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model ignores this action after it has taken the errors once, so calling it
        // again does not re-read the cleared cache.
        viewModel.handleAction(ErrorsListAction.OnArgumentsTaken(arguments = navArgs))
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the dialog whenever the view model publishes a new
        // ErrorsListViewState.
        val state by viewModel.stateFlow.collectAsState()
        renderScreen(
            viewState = state
        )
    }
}
