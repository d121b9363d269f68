/*
 * Hosts the first requisites step as a Compose screen. The view model is built from the providers
 * of the component stored under the REQUISITES key. The wrapper collects the view model's state
 * flow and renders it. Every user action, including system back, returns to the view model's
 * onAction as an event. While the state flags loading, a progress layer covers the screen, and the
 * state's pending side effects are passed to a shared queue.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import ui.layout.attr.ComponentProvider
import featurekeys.ComponentKeys
import ru.renlero.seller.registration2.common.presentation.widgets.RequisitesSideEffectQueue
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.uikit.theme.OzonTheme
import viewmodelfactory.ViewModelComponent
import viewmodelfactory.ViewModelFactory

internal class RequisitesFirstStepFragment : ComposeFragment<RequisitesFirstStepViewState, RequisitesFirstStepEvent>() {
    override val viewModel by viewModels<RequisitesFirstStepViewModel> {
        // The cast assumes the stored component implements ViewModelComponent. If it does not,
        // creating the view model throws ClassCastException.
        val component = ComponentProvider.store.getComponent(this, ComponentKeys.REQUISITES) as ViewModelComponent
        ViewModelFactory(component.viewModelProviders())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses become an OnCloseClicked event, so the view model decides how closing is
        // handled.
        addBackPressedCallback { viewModel.onAction(RequisitesFirstStepEvent.OnCloseClicked) }
    }

    @Composable
    override fun ScreenWrapper() {
        val state by viewModel.stateFlow.collectAsState()
        RequisitesFirstStepScreen(state = state, onAction = viewModel::onAction)
        // This layer is drawn after the screen so it sits on top. Its empty click handler consumes
        // taps meant for the content underneath.
        if (state.isParandjaLoading) {
            // Overlay that blocks input while loading
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .background(OzonTheme.colors.ozParandja)
                    .clickable(enabled = true, onClick = {})
            ) { Progress() }
        }
        // This call gets the state's current side-effect list on each recomposition.
        RequisitesSideEffectQueue(state.sideEffects)
    }
}
