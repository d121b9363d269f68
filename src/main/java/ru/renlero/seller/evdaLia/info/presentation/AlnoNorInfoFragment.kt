/*
 * Hosts the campaign info screen as a Compose fragment. The view model comes from a factory built
 * on the injected component's providers. Navigation arguments are passed to it in onCreate, back
 * presses are routed to it as events, and the composable redraws from its collected state flow.
 */
package ru.renlero.seller.evdaLia.info.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.google.android.play.core.appupdate.UiHelpers
import injection.InjectionRegistry
import ru.renlero.seller.evdaLia.core.navigation.EvdaLiaScreens
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class AlnoNorInfoFragment  :
    ComposeFragment<AlnoNorInfoViewState, AlnoNorInfoEvent>(){

    // The factory is built from the view model providers of the injected component.
    override val viewModel: AlnoNorInfoViewModel by viewModels(
        factoryProducer = {
            ViewModelFactory(
                (InjectionRegistry.getComponent(this, UiHelpers.advertisingComponentKey) as ViewModelFactoryProvider).viewModelProviders
            )
        }
    )

    /**
     * The arguments are read for the AlnoNorInfoScreen destination when onCreate first uses them.
     */
    private val navArg by navArgs(EvdaLiaScreens.AlnoNorInfoScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again after a configuration change, but the viewModels() instance
        // survives, so the same view model can receive this event more than once.
        viewModel.onAction(AlnoNorInfoEvent.OnArgumentsTaken(navArg))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back handling is handed to the view model as an event.
        addBackPressedCallback {
            viewModel.onAction(AlnoNorInfoEvent.BackClickedEvent)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // Each new state emitted by the view model recomposes the screen, and its actions go back
        // through onAction.
        val state by viewModel.stateFlow.collectAsState()
        AlnoNorInfoScreen(state, viewModel::onAction)
    }

}
