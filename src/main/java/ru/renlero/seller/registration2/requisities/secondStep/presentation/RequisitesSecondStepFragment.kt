/*
 * Shows the second requisites registration step as a Compose screen, with the view model as the
 * one source of state and the one target for user actions. The view model comes from a factory
 * built from the view model providers of the component stored under REQUISITES. Its state flow
 * feeds RequisitesSecondStepScreen, and system back presses are forwarded to it as BackClicked.
 */
package ru.renlero.seller.registration2.requisities.secondStep.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import ui.layout.attr.ComponentProvider
import featurekeys.ComponentKeys
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

/**
 * Фрагмент второго шага регистрации (реквизиты).
 * Контент зависит от выбранной категории организации.
 */
class RequisitesSecondStepFragment : ComposeFragment<RequisitesSecondStepViewState, RequisitesSecondStepAction>() {

    /**
     * The component lookup and factory creation run when this property is first read, and the cast
     * throws if the REQUISITES component is not a ViewModelComponent.
     */
    override val viewModel: RequisitesSecondStepViewModel by viewModels(
        factoryProducer = {
            // The factory is built from the view model providers of the registration component
            val component = ComponentProvider.store.getComponent(this, ComponentKeys.REQUISITES) as ViewModelComponent
            ViewModelFactory(component.viewModelProviders())
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered after super, so back handling goes through the view model's action handling
        // instead of the default behaviour.
        addBackPressedCallback {
            viewModel.onAction(RequisitesSecondStepAction.BackClicked)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // The state is collected while ScreenWrapper stays in composition, and each new state
        // recomposes the screen.
        val state by viewModel.stateFlow.collectAsState()

        RequisitesSecondStepScreen(
            state = state,
            onAction = viewModel::onAction
        )
    }
}
