/*
 * Hosts the third campaign-creation step as a Compose screen, rendering the view model's current
 * state and passing user actions back to it.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels

import injection.ComponentHolder

import ru.renlero.seller_app.core.base.ComposeFragment

import viewmodel.ViewModelFactoriesComponent
import viewmodel.ViewModelFactoryProvider

internal class CreateAlnoNorThirdStepFragment: ComposeFragment<CreateAlnoNorThirdStepViewState, ThirdStepAction>() {

    // The view model factories are taken from the component found for this fragment
    override val viewModel by viewModels<CreateAlnoNorThirdStepViewModel> {
        // The cast throws ClassCastException if the component found under this key does not
        // implement ViewModelFactoriesComponent.
        ViewModelFactoryProvider(
            (ComponentHolder.getComponent(this, com.google.android.play.core.appupdate.UiHelpers.advertisingComponentKey) as ViewModelFactoriesComponent)
                .viewModelFactories()
        )
    }

    /**
     * collectAsState makes the screen recompose each time stateFlow emits a new state.
     */
    @Composable
    override fun ScreenWrapper() = CreateAlnoNorThirdStepScreen(
        state = viewModel.stateFlow.collectAsState().value,
        onAction = viewModel::onAction
    )
}
