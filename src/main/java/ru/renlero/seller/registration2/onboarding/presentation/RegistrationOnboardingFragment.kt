/*
 * Dialog fragment that hosts the onboarding Compose screen. Its view model comes from the
 * registration component. The screen receives the collected state, and the view model's onAction
 * handles each user action.
 */
package ru.renlero.seller.registration2.onboarding.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import componentkeys.RegistrationComponentKey
import injection.injectViewModel
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback

class RegistrationOnboardingFragment :
    ComposeDialogFragment<RegistrationOnboardingViewState, RegistrationOnboardingAction>() {
    override val viewModel: RegistrationOnboardingViewModel by injectViewModel(RegistrationComponentKey)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press sends the whole task to the background instead of closing the dialog. If the
        // fragment has no activity, nothing happens.
        addBackPressedCallback {
            activity?.moveTaskToBack(true)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        val viewState by viewModel.stateFlow.collectAsState()
        RegistrationOnboardingScreen(viewState, viewModel::onAction)
    }
}
