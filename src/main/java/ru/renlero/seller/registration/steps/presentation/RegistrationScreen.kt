/*
 * Renders the registration flow from a RegistrationViewState and reports every user action as a
 * RegistrationEvent through the single onAction callback. RegistrationScreen picks one body by
 * screenState: a loader with a back bar, an error panel whose title and image depend on the error
 * kind, or the current step's form above a bottom progress bar. A fading full-screen loader is
 * drawn over whichever body is shown while isRegisterLoading is true, independently of
 * screenState.
 */
package ru.renlero.seller.registration.steps.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller.registration.common.presentation.widgets.RegistrationTopBarCloseIcon
import ru.renlero.seller.registration.steps.presentation.widgets.RegistrationOrganizationDataStep
import ru.renlero.seller.registration.steps.presentation.widgets.RegistrationPersonalDataStep
import ru.renlero.seller.registration.steps.presentation.widgets.RegistrationStartStep
import ru.renlero.seller.registration.steps.presentation.widgets.StepProgressWidget
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.widgets.FullscreenLoader

// Height of the bottom step progress bar; step content keeps this much space free at the bottom.
private val contentPadding = 72.dp

@Composable
private fun BoxScope.ErrorScreen(
    isNetworkError: Boolean,
    onAction: (RegistrationEvent) -> Unit
) {
    // Only the title and image differ by error kind; message and button text are shared, so a
    // network error shows the no-connection title with the Wi-Fi image and any other error shows
    // the load-data title.
    val (errorTitleRes, errorImageRes) = if (isNetworkError) {
        R.string.error_no_connection_title to R.drawable.errors_wi_fi
    } else {
        R.string.error_load_data to R.drawable.errors2
    }

    // The button on this panel sends OnSkipClicked to the caller, while the close icon below sends
    // OnBackClicked.
    ErrorMessageWithAction(
        titleRes = errorTitleRes,
        image = errorImageRes,
        messageRes = R.string.error_check_connection_and_refresh,
        actionButtonRes = R.string.error_refresh_label,
        onAction = { onAction(RegistrationEvent.OnSkipClicked) },
    )

    // Drawn after the message so it sits above it in the Box, pinned to the top-right corner.
    RegistrationTopBarCloseIcon(
        Modifier.align(Alignment.TopEnd),
        onClick = { onAction(RegistrationEvent.OnBackClicked) }
    )
}

@Composable
private fun BoxScope.LoadingScreen(onAction: (action: RegistrationEvent) -> Unit) {
    // The top bar is drawn after the full-screen loader so it stays on top and back remains
    // reachable while loading.
    FullscreenLoader()

    RegistrationTopBar(
        modifier = Modifier.align(Alignment.TopCenter),
        onBackClick = {
            onAction(RegistrationEvent.OnBackClicked)
        },
    )
}

@Composable
private fun BoxScope.RegistrationContent(
    state: RegistrationViewState,
    isLoading: Boolean,
    onAction: (RegistrationEvent) -> Unit
) {
    // Every step widget gets bottom padding equal to the progress bar height so its content never
    // runs under the bar; only the start step receives isLoading.
    when (state.registrationStep) {
        RegistrationStep.START -> RegistrationStartStep(
            state = state,
            isLoading = isLoading,
            onAction = onAction,
            Modifier.padding(bottom = contentPadding)
        )
        RegistrationStep.PERSONAL_DATA -> RegistrationPersonalDataStep(
            state = state,
            onAction = onAction,
            Modifier.padding(bottom = contentPadding)
        )
        RegistrationStep.ORGANIZATION_DATA -> RegistrationOrganizationDataStep(
            state = state,
            onAction = onAction,
            Modifier.padding(bottom = contentPadding)
        )
    }
    // currentStep is 1-based and follows RegistrationStep declaration order: START gives 1,
    // PERSONAL_DATA 2, ORGANIZATION_DATA 3. The total comes from state.stepCount, not the enum
    // size. Continue sends OnAgreementAccepted, retry OnRetryClicked, cancel OnCancelClicked.
    StepProgressWidget(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .height(contentPadding),
        currentStep = state.registrationStep.ordinal + 1,
        onRetry = { onAction(RegistrationEvent.OnRetryClicked) },
        onContinue = {
            onAction(RegistrationEvent.OnAgreementAccepted)
        },
        onCancel = { onAction(RegistrationEvent.OnCancelClicked) },
        stepsCount = state.stepCount,
    )
}

@Composable
internal fun RegistrationScreen(
    state: RegistrationViewState,
    isLoading: Boolean,
    onAction: (action: RegistrationEvent) -> Unit,
) {
    // With propagateMinConstraints false, children such as the top bar and progress bar keep their
    // own measured size instead of being stretched to fill the screen.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        when (state.screenState) {
            RegistrationScreenState.LOADING -> {
                LoadingScreen(onAction)
            }
            RegistrationScreenState.GENERAL_ERROR -> {
                ErrorScreen(
                    isNetworkError = false,
                    onAction = onAction
                )
            }
            RegistrationScreenState.NETWORK_ERROR -> {
                ErrorScreen(
                    isNetworkError = true,
                    onAction = onAction
                )
            }
            RegistrationScreenState.CONTENT -> {
                RegistrationContent(
                    state = state,
                    isLoading = isLoading,
                    onAction = onAction
                )
            }
        }

        // Placed last in the Box so the overlay covers any body, fading in and out as
        // isRegisterLoading changes.
        AnimatedVisibility(
            visible = state.isRegisterLoading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            FullscreenLoader()
        }
    }
}
