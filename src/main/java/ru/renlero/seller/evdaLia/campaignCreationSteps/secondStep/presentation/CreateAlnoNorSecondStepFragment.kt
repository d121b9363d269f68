/*
 * The fragment shows the second-step screen: the view model's state flow is collected as compose
 * state and handed to the screen together with the view model's action handler. Each new emission
 * recomposes the screen with the latest state.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels

import com.google.android.play.core.appupdate.UiHelpers

import ui.layout.attr.ComponentStore

import ru.renlero.seller_app.core.base.ComposeFragment

import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

class CreateAlnoNorSecondStepFragment : ComposeFragment<CreateAlnoNorSecondStepViewState, SecondStepAction>() {

    @Composable
    override fun ScreenWrapper() {
        val stateLocal = viewModel.stateFlow.collectAsState()

        val state = stateLocal.value

        CreateAlnoNorSecondStepScreen(state, viewModel::onAction)
    }

    /**
     * The viewModels delegate creates the view model lazily, so the factory lambda runs only on
     * first access. The cast fails if the resolved component is not a ViewModelComponent.
     */
    override val viewModel: CreateAlnoNorSecondStepViewModel by viewModels(
        factoryProducer = {
            // The factory is built from the view model providers of the component resolved for this fragment
            val component = ComponentStore.Resolver.resolve(this, UiHelpers.advertisingComponentKey) as ViewModelComponent
            ViewModelFactory(component.viewModelProviders())
        },
    )
}
