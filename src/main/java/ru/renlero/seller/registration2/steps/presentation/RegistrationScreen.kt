/*
 * Renders the registration flow from a RegistrationViewState: RegistrationScreen picks a loading,
 * error or content view from screenState, and the content view picks the step form from
 * registrationStep, with a step progress bar pinned to the bottom. Every user action leaves as a
 * RegistrationEvent through the single onAction callback, and nothing here holds state of its own.
 * While isRegisterLoading is true, a fade-animated fullscreen loader is layered over whichever
 * view is shown.
 */
package ru.renlero.seller.registration2.steps.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.registration2.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller.registration2.common.presentation.widgets.RegistrationTopBarCloseIcon
import ru.renlero.seller.registration2.steps.presentation.widgets.RegistrationOrganizationDataStep
import ru.renlero.seller.registration2.steps.presentation.widgets.StepProgressWidget
import ru.renlero.seller.registration2.steps.presentation.widgets.RegistrationStartStep
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.FullscreenLoader

// Height of the bottom step progress bar; step content is padded by it at the bottom.
private val contentHeight = 72.dp

@Composable
internal fun RegistrationScreen(
    state: RegistrationViewState,
    isLoading: Boolean,
    onAction: (RegistrationEvent) -> Unit,
) {
    // Box children are drawn in order, so the AnimatedVisibility below sits on top of every
    // screenState view, including the content.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        when(state.screenState) {
            RegistrationScreenState.LOADING -> LoadingScreen(onAction)
            RegistrationScreenState.GENERAL_ERROR -> ErrorScreen(false, onAction)
            RegistrationScreenState.NETWORK_ERROR -> ErrorScreen(true, onAction)
            // isLoading is forwarded only to the content view; the loading and error views ignore
            // it.
            RegistrationScreenState.CONTENT -> RegistrationContent(state, isLoading, onAction)
            else -> { }
        }
        AnimatedVisibility(
            visible = state.isRegisterLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            FullscreenLoader()
        }
    }
}

@Composable
private fun BoxScope.RegistrationContent(
    state: RegistrationViewState,
    isLoading: Boolean,
    onAction: (RegistrationEvent) -> Unit,
) {
    // Both step forms get the same bottom padding built from contentHeight so their content stays
    // clear of the progress bar aligned at BottomCenter below.
    when (state.registrationStep) {
        RegistrationStep.START -> {
            RegistrationStartStep(
                state = state,
                keyboardOpen = isLoading,
                onAction = onAction,
                modifier = AppUtils.paddingSides(Modifier, 0f, 0f, 0f, contentHeight.value, 7)
            )
        }
        RegistrationStep.ORGANIZATION_DATA -> {
            RegistrationOrganizationDataStep(
                state = state,
                onAction = onAction,
                modifier = AppUtils.paddingSides(Modifier, 0f, 0f, 0f, contentHeight.value, 7)
            )
        }
        else -> { }
    }
    // currentStep is one-based and follows enum order: START (ordinal 0) shows step 1 and
    // ORGANIZATION_DATA shows 2, so reordering RegistrationStep changes the numbering; stepsCount
    // comes from state, not from the enum size.
    StepProgressWidget(
        modifier = Modifier.align(Alignment.BottomCenter).height(contentHeight),
        currentStep = state.registrationStep.ordinal + 1,
        stepsCount = state.stepsCount,
        onPreviousClick = { onAction(RegistrationEvent.OnStartClick) },
        onNextClick = { onAction(RegistrationEvent.OnCloseClick) },
        onFinishClick = { onAction(RegistrationEvent.OnSubmitClick) },
    )
}

/**
 * Draws the fullscreen loader first and then the top bar aligned over it, so a close control stays
 * visible while loading.
 */
@Composable
private fun BoxScope.LoadingScreen(
    onAction: (RegistrationEvent) -> Unit,
) {
    FullscreenLoader()
    RegistrationTopBar(
        modifier = Modifier.align(Alignment.TopCenter),
        onCloseClick = { onAction(RegistrationEvent.OnRetryClick) }
    )
}

@Composable
private fun BoxScope.ErrorScreen(
    isNetworkError: Boolean,
    onAction: (RegistrationEvent) -> Unit,
) {
    // Both vals are declared without initialisers and assigned exactly once in each branch, which
    // Kotlin's definite-assignment rules allow. Network errors get the Wi-Fi illustration and
    // no-connection title, any other error gets the generic load-data pair, and the caption and
    // button text are shared.
    @DrawableRes val illustrationRes: Int
    @StringRes val titleRes: Int
    if (isNetworkError) {
        illustrationRes = R.drawable.errors_wi_fi
        titleRes = R.string.error_no_connection_title
    } else {
        illustrationRes = R.drawable.errors2
        titleRes = R.string.error_load_data
    }
    ErrorMessageWithAction(
        titleRes = titleRes,
        imageRes = illustrationRes,
        captionRes = R.string.error_check_connection_and_refresh,
        buttonTextRes = R.string.error_refresh_label,
        onButtonClick = { onAction(RegistrationEvent.OnContinueClick) },
    )
    // Unlike the loading view, only the close icon is shown here, aligned to TopEnd.
    RegistrationTopBarCloseIcon(
        modifier = Modifier.align(Alignment.TopEnd),
        onCloseClick = { onAction(RegistrationEvent.OnRetryClick) },
    )
}

/**
 * Wraps the view in a Box because LoadingScreen and ErrorScreen are BoxScope extensions; the empty
 * onAction makes every interaction a no-op.
 */
@Composable
private fun RegistrationScreenPreview() {
    OzonTheme {
        Box {
            LoadingScreen(onAction = {})
        }
    }
}

/**
 * Renders the generic, non-network error variant.
 */
@Composable
private fun RegistrationError() {
    OzonTheme {
        Box {
            ErrorScreen(isNetworkError = false, onAction = {})
        }
    }
}
