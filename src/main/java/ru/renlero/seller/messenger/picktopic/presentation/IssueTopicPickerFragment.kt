package ru.renlero.seller.messenger.picktopic.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.di.injectViewModel

internal class IssueTopicPickerFragment :
    ComposeDialogFragment<IssueTopicPickerViewState, IssueTopicPickerAction>() {

    override val viewModel by injectViewModel<IssueTopicPickerViewModel>()

    /**
     * Dismissal is reported to the view model before the base class teardown runs.
     */
    override fun onDestroy() {
        viewModel.onAction(IssueTopicPickerAction.OnDismissed)
        super.onDestroy()
    }

    @Composable
    override fun ScreenWrapper() {
        // Each new view state recomposes the dialog.
        val viewState by viewModel.viewState.collectAsState()
        IssuePickerDialog(
            viewState = viewState,
            handleAction = viewModel::onAction
        )
    }
}
