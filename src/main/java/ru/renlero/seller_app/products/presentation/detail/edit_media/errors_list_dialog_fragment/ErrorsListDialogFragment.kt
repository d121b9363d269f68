/*
 * Shows the error list as a Compose dialog. The fragment gets its ViewModel from the injected
 * factory and hands the navigation arguments to it through an Init action in onCreate. It then
 * renders ErrorsListScreen from the ViewModel's state, sending user actions back to the same
 * onAction.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.errors_list_dialog_fragment

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment

class ErrorsListDialogFragment(
    appViewModelFactory: AppViewModelFactory,
) : ComposeDialogFragment<ErrorsListState, ErrorsListAction>() {

    override val viewModel: ErrorsListViewModel by viewModels { appViewModelFactory }

    private val args by navArgs<ErrorsListDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.onAction(
            action = ErrorsListAction.Init(
                args = args
            )
        )
    }

    @Composable
    override fun ScreenWrapper() {
        // Each new state value recomposes the screen with it.
        val state by viewModel.state.collectAsState()
        ErrorsListScreen(
            state = state,
            onAction = viewModel::onAction,
        )
    }
}
