/*
 * Shows the attribute-values dialog as a Compose dialog. Its view model comes from a factory built
 * on the products DI component. The screen renders the view model's state flow and passes UI
 * actions back to it, while the back-press and destroy hooks send extra actions of their own.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_common.AppHelpers
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets.AttrsScreen
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import injection.DependencyProvider
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

internal class AttrsItemsDialogFragment: ComposeDialogFragment<AttrsItemsDialogViewState, AttrsItemsAction>() {
    // The factory is built from the view model providers of the DI component found for this fragment
    override val viewModel: AttrsItemsDialogViewModel by viewModels {
        // The lookup uses this fragment and the products component key, and the result must be a
        // ComponentBase or the cast throws.
        val provider = DependencyProvider.instance.get(this, AppHelpers.productsComponentKey) as ComponentBase
        ViewModelFactory(provider.viewModelProviders())
    }

    override fun onDestroy() {
        // Confirm is sent on every destroy, before super.onDestroy, so the view model gets it
        // however the dialog is closed.
        viewModel.onAction(action = AttrsItemsAction.Confirm)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses are routed to ClearSearch, and the callback is registered before
        // super.onViewCreated runs.
        addBackPressedCallback {
            viewModel.onAction(action = AttrsItemsAction.ClearSearch)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    @Composable
    override fun ScreenWrapper() {
        AttrsScreen(
            viewState = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction
        )
    }
}
