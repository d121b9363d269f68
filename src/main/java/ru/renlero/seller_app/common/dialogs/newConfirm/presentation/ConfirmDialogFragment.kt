/*
 * Shows a confirmation dialog whose Compose content follows the state of a ConfirmViewModel. The
 * view model lives in the fragment's own store and is built by a factory that draws its creators
 * from the common dialogs component. Content collects the view model's state flow and passes each
 * field to ConfirmScreen. Both the screen's callbacks and the dialog's dismissal go to the view
 * model's onAction.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import ui.layout.attr.ComponentStore
import kotlin.LazyThreadSafetyMode
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import android.content.DialogInterface
import commondialogs.CommonDialogsComponentKey
import viewmodel.ViewModelFactory
import viewmodels.ViewModelFactoryProvider

class ConfirmDialogFragment : ComposeDialogFragment<ConfirmViewState, ConfirmAction>() {
    /**
     * Store, extras and factory are resolved only on the first read of confirmViewModel, which
     * viewModel, onDismiss and Content all trigger, so the same instance is shared.
     */
    private val confirmViewModel: ConfirmViewModel by run {
        // The fragment itself owns the view model store.
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        // The cast throws if the component registered for the common dialogs is not a
        // ViewModelFactoryProvider.
        createViewModelLazy(
            ConfirmViewModel::class,
            storeProducer = { owner.value.viewModelStore },
            extrasProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                // View model creators come from the component registered for this fragment.
                ViewModelFactory(
                    (ComponentStore.get(this, CommonDialogsComponentKey) as ViewModelFactoryProvider).viewModelFactories()
                )
            },
        )
    }

    /**
     * The base class reads the view model through this getter, so it gets the instance created
     * above rather than a second one.
     */
    override val viewModel get() = confirmViewModel

    override fun onDismiss(dialog: DialogInterface) {
        // The Dismiss action is sent before the base dismissal handling runs.
        confirmViewModel.onAction(ConfirmAction.Dismiss)
        super.onDismiss(dialog)
    }

    @Composable
    override fun Content() {
        // Each new state emitted by the flow recomposes this content with the updated fields.
        val state by confirmViewModel.stateFlow.collectAsState()

        // Screen callbacks go straight to onAction.
        ConfirmScreen(
            title = state.title,
            subtitle = state.subtitle,
            description = state.description,
            descriptionColor = state.descriptionColor,
            primaryButtonIconId = state.primaryButtonIconId,
            primaryButtonSubTitle = state.primaryButtonSubTitle,
            primaryButtonTitle = state.primaryButtonTitle,
            secondaryButtonIconId = state.secondaryButtonIconId,
            secondaryButtonSubTitle = state.secondaryButtonSubTitle,
            secondaryButtonTitle = state.secondaryButtonTitle,
            onAction = confirmViewModel::onAction,
        )
    }
}
