/*
 * Draws the onboarding screen from its view state, choosing one of four bodies by screenState over
 * a full-size primary background. Every user event leaves through the single onAction callback,
 * and the screen holds no state of its own.
 */
package ru.renlero.seller.registration2.onboarding.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import ru.renlero.seller.registration2.onboarding.presentation.widgets.RegistrationOnboardingContent
import ru.renlero.seller.registration2.onboarding.presentation.widgets.RegistrationOnboardingShimmer
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun RegistrationOnboardingScreen(state: RegistrationOnboardingViewState, onAction: (RegistrationOnboardingAction) -> Unit) {
    // Shimmer, errors and content all draw over this background.
    Box(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgPrimary, RectangleShape)
            .fillMaxSize()
    ) {
        // Chooses exactly one body; LOADING_SHIMMER, the state's default, shows the shimmer
        // placeholder.
        when (state.screenState) {
            RegistrationOnboardingViewState.ScreenState.LOADING_SHIMMER -> RegistrationOnboardingShimmer()
            RegistrationOnboardingViewState.ScreenState.GENERAL_ERROR -> {
                // The refresh button dispatches Back rather than a reload action, so whatever
                // handles Back decides what refreshing does.
                ErrorMessageWithAction(
                    textRes = R.string.error_reload_failed_message,
                    imageRes = R.drawable.errors2,
                    description = R.string.error_reload_failed_description,
                    actionButtonText = R.string.error_refresh_label,
                    onActionClicked = { onAction(RegistrationOnboardingAction.Back) }
                )
            }
            RegistrationOnboardingViewState.ScreenState.NO_CONNECTION_ERROR -> {
                // Same as the general error apart from the title and description texts, and it
                // also dispatches Back.
                ErrorMessageWithAction(
                    textRes = R.string.error_no_connection_title,
                    imageRes = R.drawable.errors2,
                    description = R.string.error_check_connection_and_refresh,
                    actionButtonText = R.string.error_refresh_label,
                    onActionClicked = { onAction(RegistrationOnboardingAction.Back) }
                )
            }
            RegistrationOnboardingViewState.ScreenState.CONTENT -> {
                // Receives the whole state and the raw callback, so step and button clicks reach
                // onAction unchanged.
                RegistrationOnboardingContent(
                    state = state,
                    onAction = onAction
                )
            }
        }
    }
}
