/*
 * Shows the issue topic picker as a Compose dialog: the view model comes from injectViewModel with
 * MessengerComponentKey, its state flow drives IssuePickerDialog, and every action from the dialog
 * is passed straight to the view model's onAction.
 */
package ru.renlero.seller.messenger.picktopic.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.di.injectViewModel
import messenger.MessengerComponentKey

internal class IssueTopicPickerFragment :
    ComposeDialogFragment<IssueTopicPickerViewState, TopicPickerAction>() {

    override val viewModel by injectViewModel<IssueTopicPickerViewModel>(MessengerComponentKey)

    override fun onDestroy() {
        // Sent before super.onDestroy, so the view model learns of the dismissal while the
        // fragment still exists.
        viewModel.onAction(TopicPickerAction.OnDismissed)
        super.onDestroy()
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the dialog on each new view state.
        val viewState by viewModel.stateFlow.collectAsState()
        IssuePickerDialog(
            state = viewState,
            onAction = viewModel::onAction
        )
    }
}
