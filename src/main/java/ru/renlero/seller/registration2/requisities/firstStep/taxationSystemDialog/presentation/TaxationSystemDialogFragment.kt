/*
 * Shows the taxation system choice as a Compose dialog whose view model is built from the
 * registration component's providers. The navigation argument is passed to the view model on
 * creation, the screen renders its state flow, and every user action goes straight back to it.
 * Back press and the screen's close icon both end in the same confirm action.
 */
package ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import injection.ComponentHolder
import componentkeys.RegistrationComponentKey
import ru.renlero.seller.registration2.core.navigation.TaxationSystemDialogScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import viewmodelfactory.ViewModelFactory
import viewmodelfactory.ViewModelProvidersComponent

class TaxationSystemDialogFragment :
    ComposeDialogFragment<TaxationSystemDialogViewState, TaxationSystemDialogAction>() {

    // The factory is built from the view model providers of the registration component
    override val viewModel: TaxationSystemDialogViewModel by viewModels {
        // The factory lambda runs lazily on first viewModel access, which here is in onCreate; the
        // cast throws if the registration component does not implement
        // ViewModelProvidersComponent.
        val viewModelProviders =
            (ComponentHolder.getComponent(this, RegistrationComponentKey) as ViewModelProvidersComponent)
                .viewModelProviders()
        ViewModelFactory(viewModelProviders)
    }

    private val navArg by navArgs(TaxationSystemDialogScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs for each new fragment instance, so after recreation the retained view model can
        // receive OnArgumentsTaken again.
        viewModel.onAction(TaxationSystemDialogAction.OnArgumentsTaken(navArg))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press sends confirmation instead of simply dismissing the dialog.
        addBackPressedCallback {
            viewModel.onAction(TaxationSystemDialogAction.OnConfirmClicked)
        }
    }

    @Composable
    override fun Content() {
        TaxationSystemDialogScreen(viewModel.state.collectAsState().value, viewModel::onAction)
    }
}
