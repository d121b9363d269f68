/*
 * Hosts the promo product editing screen in Compose. The view model comes from a factory built on
 * the component registered under PromoListComponentKey. Navigation arguments go to it as
 * ArgumentsTaken in onCreate, so it has them before any view exists. ScreenWrapper renders the
 * state collected from stateFlow and sends every user action back through onAction.
 */
package ru.renlero.seller.promos.editing.master.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import injection.InjectionRegistry
import componentkeys.PromoListComponentKey
import ru.renlero.seller.promos.core.navigation.PromoProductEditingDestination
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

class EditPromoProductFragment : ComposeFragment<EditPromoProductViewState, EditPromoProductAction>() {

    /**
     * viewModels keeps the view model for the fragment's lifetime, so the factory lambda runs only
     * when no stored view model exists yet.
     */
    override val viewModel: EditPromoProductViewModel by viewModels(
        factoryProducer = {
            // The factory is built from the view model providers of the component found for this fragment
            ViewModelFactory(
                (InjectionRegistry.instance.getComponent(this, PromoListComponentKey) as ComponentBase)
                    .viewModelProviders()
            )
        }
    )
    private val navArgs by navArgs(PromoProductEditingDestination)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to viewModel, so it creates it. After a configuration change
        // onCreate runs again and resends the arguments to the retained view model.
        viewModel.onAction(EditPromoProductAction.ArgumentsTaken(navArgs))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboard()
        // A back press sends OnRetryClicked to the view model, which then decides what happens
        // next.
        addBackPressedCallback {
            viewModel.onAction(EditPromoProductAction.OnRetryClicked)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes this wrapper each time stateFlow emits a new state.
        val state: EditPromoProductViewState by viewModel.stateFlow.collectAsState()

        EditPromoProductScreen(
            state = state,
            onAction = viewModel::onAction
        )
    }
}
