/*
 * Hosts the pick dialog in Compose: its view model comes from a factory built from an injected
 * component. The screen renders from the view model's state flow, and a Reset action is sent
 * whenever the dialog is dismissed.
 */
package ru.renlero.seller_app.common.dialogs.pick.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import android.content.DialogInterface
import androidx.fragment.app.viewModels
import commondialogs.CommonDialogsComponentKey
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class PickDialogFragment : ComposeDialogFragment<PickDialogViewState, PickDialogAction>() {

    /**
     * The factory is built lazily on first access of viewModel. The component found by the key
     * must implement ViewModelFactoryProvider, or the cast throws.
     */
    override val viewModel: PickDialogViewModel by viewModels {
        val component = InjectionRegistry.getComponent(this, CommonDialogsComponentKey) as ViewModelFactoryProvider
        ViewModelFactory(component.viewModelProviders())
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.onAction(PickDialogAction.Reset)
        super.onDismiss(dialog)
    }

    @Composable
    override fun ScreenWrapper() {
        val viewState by viewModel.stateFlow.collectAsState()
        // Copying into locals lets the null check below smart-cast both values to non-null.
        val title = viewState.title
        val pickItemsList = viewState.pickItemsList

        // The screen is shown only once both the title and the items are available
        if (title != null && pickItemsList != null)
            PickDialogScreen(
                title,
                pickItemsList,
                viewModel::onAction,
                viewModel::onAction,
            )
    }
}
