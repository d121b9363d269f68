/*
 * Hosts a Compose dialog whose view model is built by a factory from an injected component. On
 * creation it hands the view model the navigation arguments, then renders the view model's state
 * and sends each user action back through onAction, so state and actions go through one view model
 * instance.
 */
package ru.renlero.seller.products.editCreate.unsavedProgressDialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_common.AppHelpers
import injection.InjectionRegistry
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import app.screens.UnsavedProgressScreen
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider as ViewModelProvidersComponent

class UnsavedProgressDialogFragment : ComposeDialogFragment<UnsavedProgressDialogViewState, UnsavedProgressDialogAction>() {

    // Factory is built from the view model providers of the component injected for this fragment
    override val viewModel by viewModels<UnsavedProgressDialogViewModel>(
        factoryProducer = {
            ViewModelFactory(
                (InjectionRegistry.Holder.instance.component(this, AppHelpers.productsComponentKey) as ViewModelProvidersComponent)
                    .viewModelProviders()
            )
        }
    )

    /**
     * Arguments are read through the UnsavedProgressScreen descriptor and passed unchanged to the
     * view model.
     */
    private val navArgs: ScreenArgs<UnsavedProgressScreen> by navArgs(UnsavedProgressScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation after a configuration change, so the
        // retained view model may receive ArgumentsTaken more than once.
        viewModel.onAction(
            action = UnsavedProgressDialogAction.ArgumentsTaken(
                arguments = navArgs
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboard()
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes this screen whenever stateFlow emits a new state.
        StatusDescriptionScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction
        )
    }
}
