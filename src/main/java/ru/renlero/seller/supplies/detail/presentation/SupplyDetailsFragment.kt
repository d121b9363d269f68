/*
 * Hosts the supply details Compose screen. The view model comes from a factory built from the
 * providers of the component registered under `SuppliesListComponentKey`. In `onCreate` the
 * navigation arguments are handed to the view model. The screen then draws the view model's state
 * flow and sends every user action back through `onAction`.
 */
package ru.renlero.seller.supplies.detail.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import ui.layout.attr.SuppliesListComponentKey
import supplies.navigation.SupplyDetailsScreen as SupplyDetailsDestination
import injection.InjectionRegistry
import ru.renlero.seller.supplies.detail.presentation.widgets.SupplyDetailsScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import viewmodel.ViewModelFactory
import viewmodelinjection.ViewModelFactoryProvider

class SupplyDetailsFragment :
    ComposeFragment<SupplyDetailsState, DetailAction>() {

    /**
     * The component found under the key must implement `ViewModelFactoryProvider`, or the cast
     * throws when the view model is first created.
     */
    private val supplyDetailsViewModel by viewModels<SupplyDetailsViewModel>(
        factoryProducer = {
            val providers = (InjectionRegistry.Finder.find(this, SuppliesListComponentKey) as ViewModelFactoryProvider)
                .viewModelProviders()
            ViewModelFactory(providers)
        }
    )

    private val navArgs: NavArgs<SupplyDetailsDestination> by navArgs(SupplyDetailsDestination)

    /**
     * The arguments must reach the view model before any load runs, because `loadDetails` reads
     * them and `LateInitProperty` throws until they are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Передаем аргументы во вьюмодель
        supplyDetailsViewModel.onAction(DetailAction.OnArgsTaken(navArgs))
    }

    @Composable
    override fun ScreenWrapper() {
        // `collectAsState` makes the screen recompose each time the view model publishes a new
        // state.
        val state = supplyDetailsViewModel.stateFlow.collectAsState().value
        SupplyDetailsScreen(
            state = state,
            onAction = supplyDetailsViewModel::onAction
        )
    }

    override val viewModel get() = supplyDetailsViewModel
}
