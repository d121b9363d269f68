/*
 * Hosts the third requisites step in a fragment whose Compose content is driven by a view model.
 * That view model is built from the registration component's providers. The screen collects the
 * view model's state, passes user actions back to it and covers itself with a click-blocking
 * progress layer while loading. It then hands pending side effects to a shared queue.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import ui.layout.attr.ComponentProvider
import registration.RegistrationComponentKeys
import ru.renlero.seller.registration2.common.presentation.widgets.RequisitesSideEffectQueue
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import ru.renlero.uikit.theme.OzonTheme
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

class RequisitesThirdStepFragment : ComposeFragment
<RequisitesThirdStepViewState, RequisitesThirdStepEvent>() {

    override val viewModel: RequisitesThirdStepViewModel by viewModels {
        // The component is looked up under the REQUISITES key and cast to ViewModelComponent, so a
        // component of any other type makes the cast throw on first access to viewModel.
        ViewModelFactory(
                (ComponentProvider.store.getComponent(
                        this,
                        RegistrationComponentKeys.REQUISITES
                ) as ViewModelComponent).viewModelProviders()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressedCallback {
            viewModel.onAction(RequisitesThirdStepEvent.OnNextClicked)
        }
        observeKeyboard()
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes ScreenWrapper on each emission, so the screen, the overlay and
        // the side-effect queue all read the same snapshot.
        val viewState by viewModel.stateFlow.collectAsState()
        RequisitesThirdStepScreen(state = viewState, onAction = viewModel::onAction)
        if (viewState.isParandjaLoading) {
            // Dimming overlay that swallows clicks while loading
            Box(
                modifier = Modifier.fillMaxSize()
                    .background(OzonTheme.colors.ozParandja)
                    .clickable {}
            ) {
                Progress()
            }
        }
        RequisitesSideEffectQueue(viewState.sideEffects)
    }
}
