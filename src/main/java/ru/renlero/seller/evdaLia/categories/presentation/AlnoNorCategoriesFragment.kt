/*
 * Hosts the categories Compose screen and connects it to its view model. The view model comes from
 * a factory built on the injected component's provider map. ScreenWrapper collects the view
 * model's state flow and hands each state and the onAction callback to AlnoNorCategoriesScreen.
 * onViewCreated sends back presses into the same action channel.
 */
package ru.renlero.seller.evdaLia.categories.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import ui.layout.attr.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactoryProvider

class AlnoNorCategoriesFragment : ComposeFragment<AlnoNorCategoriesViewState, AlnoNorCategoryAction>() {

    // The factory is built from the view model map of the component injected for this fragment.
    override val viewModel by viewModels<AlnoNorCategoriesViewModel>(
        factoryProducer = {
            ViewModelFactoryProvider(
                (InjectionRegistry.components.findComponent(this, com.google.android.play.core.appupdate.UiHelpers.advertisingComponentKey) as ViewModelComponent)
                    .viewModelProviders()
            )
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeKeyboard()

        // A back press becomes an OnExitRequested action, so leaving the screen goes through the
        // view model like any other screen action.
        addBackPressedCallback {
            viewModel.onAction(AlnoNorCategoryAction.OnExitRequested)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen whenever stateFlow emits a new state.
        val state by viewModel.stateFlow.collectAsState()

        AlnoNorCategoriesScreen(
            state = state,
            onAction = viewModel::onAction,
        )
    }
}
