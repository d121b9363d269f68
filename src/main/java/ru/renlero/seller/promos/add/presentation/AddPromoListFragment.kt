/*
 * Hosts the Compose screen for adding products to a promo. The fragment reads its navigation
 * arguments and gets its view model from a factory built on an injected component. It sends
 * lifecycle and user events to the view model as AddPromoListAction values and renders the state
 * that comes back through stateFlow.
 */
package ru.renlero.seller.promos.add.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import componentkeys.PromoListComponentKey
import injection.InjectionRegistry
import viewmodel.ComponentBase
import ru.renlero.seller.promos.core.navigation.AddPromoListDestination
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.ViewModelFactory

class AddPromoListFragment : ComposeFragment<AddPromoListViewState, AddPromoListAction>() {
    private val args by navArgs(AddPromoListDestination)

    // The factory is built from the view model providers of the component injected for this fragment
    override val viewModel: AddPromoListViewModel by viewModels {
        ViewModelFactory(
            (InjectionRegistry.instance.getComponent(this, PromoListComponentKey) as ComponentBase).viewModelProviders()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation arguments reach the view model in onCreate, before any view is created.
        viewModel.onAction(AddPromoListAction.OnArgumentsTaken(args))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboard()
        // Back presses are reported to the view model as OnBackClicked.
        addBackPressedCallback { viewModel.onAction(AddPromoListAction.OnBackClicked) }
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen each time stateFlow emits a new
        // AddPromoListViewState.
        val state by viewModel.stateFlow.collectAsState()

        AddPromoListScreen(state, viewModel::onAction)
    }
}
