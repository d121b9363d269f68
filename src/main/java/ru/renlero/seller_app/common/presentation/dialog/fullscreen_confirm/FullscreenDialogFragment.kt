/*
 * Hosts the fullscreen confirm dialog as a Compose dialog fragment. On creation, the navigation
 * arguments go to the view model, and the view model's state flow drives FullscreenDialog. Each
 * button click or cancel becomes an event that carries a key taken from those arguments. The view
 * model comes from the injected factory, and once the view exists the fragment's hash code is
 * passed to it as a lifecycle key.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment

class FullscreenDialogFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeDialogFragment<FullscreenDialogViewState, FullscreenDialogEvent>() {

    private val args: FullscreenDialogArgs by navArgs()

    override val viewModel: FullscreenConfirmViewModel by viewModels { appViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate so the arguments reach the view model before Content first collects its
        // state.
        viewModel.handleAction(FullscreenDialogEvent.OnArguments(args.data))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the view exists, so the key is set for each new view of this fragment
        // instance.
        viewModel.setScreenLifecycleKey(hashCode())
    }

    // Dismissal is reported only when no button has been clicked yet.
    override fun onCancel(dialog: DialogInterface) {
        // Reads the current state value directly, so a click that already set isActionClicked
        // stops a later cancel from also sending OnDismissed.
        if (viewModel.stateFlow.value.isActionClicked.not()) {
            // With a null closeActionKey the let is skipped and the cancel sends no event.
            args.data.closeActionKey?.let { viewModel.handleAction(FullscreenDialogEvent.OnDismissed(it)) }
        }
    }

    @Composable
    override fun Content() {
        // Recomposes whenever the view model emits a new state, such as a change in
        // isProgressVisible.
        val viewState by viewModel.stateFlow.collectAsState()
        // A button with no customKey gets a no-op; a missing closeActionKey, a null callback (no
        // close cross).
        FullscreenDialog(
            state = viewState,
            onConfirmClick = args.data.confirmButton?.customKey?.let { key ->
                { viewModel.handleAction(FullscreenDialogEvent.OnButtonClicked(key)) }
            } ?: {},
            onCancelClick = args.data.cancelButton?.customKey?.let { key ->
                { viewModel.handleAction(FullscreenDialogEvent.OnButtonClicked(key)) }
            } ?: {},
            onCloseClick = args.data.closeActionKey?.let { key ->
                { viewModel.handleAction(FullscreenDialogEvent.OnButtonClicked(key)) }
            },
        )
    }
}
