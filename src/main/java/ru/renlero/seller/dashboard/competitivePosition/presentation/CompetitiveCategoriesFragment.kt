/*
 * Hosts the competitive-categories Compose screen and connects it to its view model. The view
 * model comes from a factory built out of the view model providers of the component the registry
 * resolves for this fragment. The view model's state flow feeds the screen, and every action the
 * screen reports goes back to handleAction.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import component.DashboardComponentKey as FragmentComponentFactory
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.hideKeyboard
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import xy.InjectionRegistry
import viewmodel.ComponentBase
import yy.ViewModelFactoryProvider

class CompetitiveCategoriesFragment : ComposeFragment<CompetitiveCategoriesViewState, CompetitiveCategoriesAction>() {

    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * fragment.
     */
    override val viewModel: CompetitiveCategoriesViewModel by viewModels(
        factoryProducer = {
            // The factory is built from the view model providers of the component resolved for this fragment
            val viewModels = (InjectionRegistry.instance.get(this, FragmentComponentFactory) as ComponentBase).viewModels()
            ViewModelFactoryProvider(viewModels)
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyboard observation starts only after super has set up the view.
        observeKeyboard()
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState makes the screen recompose each time the state flow emits a new view
        // state.
        val viewState = viewModel.stateFlow.collectAsState().value
        // For CategorySelected only, the keyboard is hidden before the action reaches the view
        // model.
        CompetitiveCategoriesScreen(
            state = viewState,
            onAction = { action ->
                if (action is CompetitiveCategoriesAction.CategorySelected) hideKeyboard()
                viewModel.handleAction(action)
            },
        )
    }
}
