/*
 * Shows the promo filter as a dialog. The view model is built by the factory passed to the
 * constructor and handed to the base class through provideViewModel. The screen draws the
 * collected state and sends each action back to onAction.
 */
package ru.renlero.seller_app.promos.presentation.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment

class PromosFilterDialogFragment(
    appViewModelFactory: AppViewModelFactory,
) : ComposeDialogFragment<PromosFilterState, PromosFilterAction>() {

    private val viewModel by viewModels<PromosFilterViewModel> { appViewModelFactory }

    override fun provideViewModel(): PromosFilterViewModel = viewModel

    @Composable
    override fun ScreenWrapper() {
        // Each new state emission recomposes the screen.
        val state by viewModel.state.collectAsState()

        PromosFilterScreen(
            state = state,
            onAction = viewModel::onAction,
        )
    }
}
