/*
 * Hosts the onboarding Compose screen in a fragment. The injected view model receives the
 * navigation arguments as an action, and its state flow drives OnboardingScreen. That screen sends
 * every user event back to the same onAction, so all paging, closing and flow logic stays in the
 * view model.
 */
package ru.renlero.seller.common.onboarding.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import ui.layout.attr.injectViewModel
import fragment.component.FragmentComponentFactory as OnboardingComponentFactory
import ru.renlero.seller.common.onboarding.presentation.widgets.OnboardingScreen
import ru.renlero.seller.common.onboarding.presentation.widgets.OnboardingScreenPreview
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import screens.OnboardingScreen

class OnboardingFragment : ComposeFragment<OnboardingViewModel.OnboardingViewState, OnboardingAction>() {

    override val viewModel: OnboardingViewModel by injectViewModel(OnboardingComponentFactory)
    private val navArgs: ScreenArgs<OnboardingScreen> by navArgs(OnboardingScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate so the view model holds the screen arguments before the view is
        // built; it is sent again each time the fragment is recreated.
        viewModel.onAction(OnboardingAction.OnArgsTaken(navArgs))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses are swallowed while the onboarding is shown
        addBackPressedCallback {}
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState makes OnboardingScreen recompose whenever the view model emits a new
        // state.
        val state = viewModel.stateFlow.collectAsState()
        OnboardingScreen(
            state = state.value,
            onAction = viewModel::onAction
        )
    }
}

/**
 * Preview entry that only delegates to the screen's own preview, with no view model or arguments
 * involved.
 */
@Composable
fun OnboardingFragmentPreview() {
    OnboardingScreenPreview()
}
