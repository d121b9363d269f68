/*
 * Shows a confirmation dialog whose content comes from the view model's state flow. The view model
 * is built by a factory taken from an injected component. The composable reads the current state
 * and draws ConfirmScreen only when both title and description are set, sending the screen's
 * actions back to onAction. Closing the dialog in any way also sends a dismiss action before the
 * base fragment handles the close.
 */
package ru.renlero.seller_app.common.dialogs.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import android.content.DialogInterface
import androidx.fragment.app.viewModels
import commondialogs.CommonDialogsComponentKey
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import app.core.time.UiText
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class ConfirmDialogFragment : ComposeDialogFragment<ConfirmViewState, ConfirmAction>() {


    /**
     * Created lazily and scoped to this fragment; if the registry's component does not implement
     * ViewModelFactoryProvider, the cast throws.
     */
    private val screenViewModel: ConfirmViewModel by viewModels(
        factoryProducer = {
            // The factory is built from the view model providers of the injected component
            ViewModelFactory((InjectionRegistry.getComponent(this, CommonDialogsComponentKey) as ViewModelFactoryProvider).viewModelProviders())
        }
    )

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes this function on each new state, so the dialog redraws as the
        // view model updates.
        val state = screenViewModel.stateFlow.collectAsState().value
        val title: UiText? = state.title
        // When the title or description is null, nothing is drawn and the dialog stays empty.
        if (title != null) {
            val description: UiText? = state.description
            if (description != null) {
                val imageId: Int? = state.imageId
                val buttonImage = state.buttonIcon
                val titleText = title.resolveCompose()
                val descriptionText = description.resolveCompose()
                // The button texts may stay null here and are passed on as null.
                val cancelButtonText = state.cancelButtonText?.resolveCompose()
                val confirmButtonText = state.confirmButtonText?.resolveCompose()
                val dialogTag = state.testDialogTag
                ConfirmScreen(
                    imageId,
                    buttonImage,
                    titleText,
                    descriptionText,
                    cancelButtonText,
                    confirmButtonText,
                    dialogTag,
                    screenViewModel::onAction
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent whenever the dialog closes, whatever closed it, so the view model hears of it
        // even without a button press.
        screenViewModel.onAction(ConfirmAction.DismissAction)
        super.onDismiss(dialog)
    }

    override val viewModel: FlowViewModel<ConfirmViewState, ConfirmAction>
        get() = screenViewModel
}
