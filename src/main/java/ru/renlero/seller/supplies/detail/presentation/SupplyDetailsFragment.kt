package ru.renlero.seller.supplies.detail.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import injection.FragmentDependencyFactory
import detailsnavigation.SupplyDetailsScreen as SupplyDetailsDestination
import injection.InjectionRegistry
import ru.renlero.seller.supplies.detail.presentation.widgets.SupplyDetailsScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import viewmodelinjection.ViewModelFactory
import viewmodelinjection.ViewModelFactoryProvider

class SupplyDetailsFragment :
    ComposeFragment<SupplyDetailsState, SupplyDetailsAction>() {

    /**
     * The factory comes from the dependency found for this fragment; the cast throws if that
     * dependency is not a ViewModelFactoryProvider.
     */
    private val viewModel by viewModels<SupplyDetailsViewModel>(
        factoryProducer = {
            val providers = (InjectionRegistry.Finder.find(this, FragmentDependencyFactory) as ViewModelFactoryProvider)
                .viewModelProviders()
            ViewModelFactory(providers)
        }
    )

    private val navArgs: NavArgs<SupplyDetailsDestination> by navArgs(SupplyDetailsDestination)

    /**
     * Args must reach the view model here, before the screen is ready, because loading reads them
     * and throws if they were never set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Передаем аргументы во вьюмодель
        viewModel.onAction(SupplyDetailsAction.OnArgsTaken(navArgs))
    }

    @Composable
    override fun ScreenWrapper() {
        // Recomposes on every new state emitted by the view model.
        val state = viewModel.stateFlow.collectAsState().value
        SupplyDetailsScreen(
            state = state,
            onAction = viewModel::onAction
        )
    }

    override fun getViewModel() = viewModel
}
