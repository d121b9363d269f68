package ru.renlero.seller.registration2.requisities.fourthStep.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ru.renlero.seller.registration2.common.presentation.widgets.RequisitesSideEffectQueue
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.di.injectViewModel
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback

class RequisitesFourthStepFragment :
    ComposeFragment<RequisitesFourthStepViewState, RequisitesFourthStepAction>() {
    private val fourthStepViewModel by injectViewModel<RequisitesFourthStepViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System Back sends the save action instead of leaving directly.
        addBackPressedCallback { fourthStepViewModel.onAction(RequisitesFourthStepAction.OnSaveClicked) }

    }

    @Composable
    override fun ScreenWrapper() {
        // Each new view state recomposes the screen.
        val state by fourthStepViewModel.viewState.collectAsState()
        RequisitesFourthStepScreen(
            state,
            handleAction = fourthStepViewModel::onAction
        )

        // Side effects come from the same state snapshot as the screen.
        RequisitesSideEffectQueue(
            queue = state.sideEffects,
        )
    }

    /**
     * Hands the base class the same injected instance the screen uses.
     */
    override fun getViewModel(): FlowViewModel<*, RequisitesFourthStepAction> = fourthStepViewModel
}
