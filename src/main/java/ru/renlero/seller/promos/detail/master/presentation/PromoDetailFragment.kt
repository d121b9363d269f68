/*
 * Fragment that shows the promo detail screen through Compose and routes everything through one
 * view model. The view model comes from a factory built from the promo list component. The
 * navigation argument is handed to the view model in onCreate. Keyboard observation and back
 * handling are set up once the view exists. Rendering is one-way: the view model's state feeds
 * PromoDetailScreen, and every screen action goes back through onAction.
 */
package ru.renlero.seller.promos.detail.master.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import componentkeys.PromoListComponentKey
import injection.InjectionRegistry
import viewmodel.ComponentBase
import ru.renlero.seller.promos.core.navigation.PromoDetailRenewedDestination
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.ViewModelFactory

class PromoDetailFragment :
    ComposeFragment<PromoDetailViewState, PromoDetailAction>() {

    /**
     * Resolved through navArgs for PromoDetailRenewedDestination and read only in onCreate.
     */
    private val navArg by navArgs(PromoDetailRenewedDestination)

    /**
     * The view model is scoped to this fragment, so the factory is needed only when no instance
     * exists yet. The cast fails at runtime if the registered component is not a ComponentBase.
     */
    override val viewModel: PromoDetailViewModel by viewModels(
        factoryProducer = {
            // Builds the factory from the view model map of the promos component
            val component = InjectionRegistry.instance.getComponent(this, PromoListComponentKey) as ComponentBase
            ViewModelFactory(component.viewModelProviders())
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate also runs after the fragment is recreated, so the view model can receive the
        // same arguments more than once.
        viewModel.onAction(PromoDetailAction.OnArgumentsTaken(navArg))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboard()
        // Each back press is sent to the view model as a Retry action.
        addBackPressedCallback {
            viewModel.onAction(PromoDetailAction.Retry)
        }
    }

    /**
     * collectAsState recomposes the screen whenever the state emits a new value.
     */
    @Composable
    override fun ScreenWrapper() {
        PromoDetailScreen(
            viewState = viewModel.state.collectAsState().value,
            onAction = viewModel::onAction
        )
    }
}
