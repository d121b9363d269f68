/*
 * Renders one step of a multi-step return flow as a Compose screen driven entirely by a
 * ReturnStepperViewState, with user input sent back through two callbacks. ReturnStepperScreen
 * stacks a navigation bar, a body chosen by the state's mode and a bottom panel with progress and
 * previous/next buttons. Generic clicks go to onAction, while the embedded DalreMexWidget reports
 * through onDalreMexAction. The screen keeps no remembered state of its own, so what it shows
 * changes only when a new state is passed in. The previews build one base state and vary only its
 * mode.
 */
package ru.renlero.seller.returns.detail.stepper.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperAction
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperViewState.ReturnStepperMode
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperViewState
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import ru.renlero.seller.returns.detail.dalreMex.presentation.widgets.DalreMexWidget
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageContent
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

/**
 * Stateless entry point for the stepper screen: it only reads state and forwards clicks, so
 * callers own all state transitions.
 */
@Composable
fun ReturnStepperScreen(
    state: ReturnStepperViewState,
    onAction: (ReturnStepperAction) -> Unit,
    onDalreMexAction: (DalreMexAction) -> Unit
) {
    // The outer Box lets the bottom panel be drawn over the full-size content column instead of
    // being laid out after it.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(OzonTheme.colors.ozBgPrimary)
        ) {
            // The subtitle formats currentStep and totalSteps into the string resource, so the
            // preview state shows step 1 of 3.
            NavigationBarWithCloseIcon(
                title = state.currentStepTitle,
                subtitle = stringResource(R.string.returns_step_subtitle, state.currentStep, state.totalSteps),
                onCloseClick = { onAction(ReturnStepperAction.OnPreviousStepClick) }
            )
            // Exactly one body is chosen from state.mode, and it is drawn below the navigation
            // bar.
            when (state.mode) {
                // The Box itself is top-start aligned, but the indicator's own align(Center)
                // overrides that, so the spinner sits in the middle of the remaining space.
                ReturnStepperMode.Loading -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = OzonTheme.colors.ozAccentPrimary
                        )
                    }
                )

                // Both error modes share one layout and differ only in the title, caption and
                // image chosen below.
                ReturnStepperMode.UnknownError, ReturnStepperMode.NetworkError -> {
                    // This single flag drives all three resource choices, so UnknownError always
                    // gets the reload-failed texts and the errors_i image.
                    val isNetworkError = state.mode == ReturnStepperMode.NetworkError
                    val title = when {
                        isNetworkError -> R.string.error_no_internet_title
                        else -> R.string.error_reload_failed_message
                    }
                    val description = when {
                        isNetworkError -> R.string.error_no_internet_description
                        else -> R.string.error_reload_failed_description
                    }
                    val image = when {
                        isNetworkError -> R.drawable.errors_wi_fi
                        else -> R.drawable.errors_i
                    }
                    ErrorMessageContent(
                        title = stringResource(title),
                        image = painterResource(image),
                        caption = stringResource(description),
                        background = OzonTheme.colors.ozBgSecondary,
                        buttonText = stringResource(R.string.error_refresh_label),
                        onButtonClick = { onAction(ReturnStepperAction.OnCloseClick) }
                    )
                }

                // The body is drawn only when both content and its dalreMex model are non-null;
                // otherwise nothing appears below the navigation bar.
                ReturnStepperMode.Content -> {
                    state.content?.dalreMex?.let { layoutModel ->
                        DalreMexWidget(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            dalreMexVO = layoutModel,
                            onAction = onDalreMexAction
                        )
                    }
                }

                else -> Unit
            }
        }
        // Bottom panel with the step progress and navigation buttons
        Column(
            modifier = Modifier
                .background(OzonTheme.colors.ozBgSecondary, RectangleShape)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            // The progress widget receives currentStep as its active count alongside totalSteps.
            StepperProgressWidget(totalSteps = state.totalSteps, activeSteps = state.currentStep)
            // Each side gets an equal weighted half of the row, so a missing button leaves its
            // half empty and the other button does not move.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // The previous button is pinned to the start of the left half and is shown only
                // when the state provides one.
                Box(modifier = Modifier.weight(1f, fill = true)) {
                    // The button carries its own action, so this screen does not decide what going
                    // back means.
                    state.previousStepButton?.let { button ->
                        AppButtonLSecondarySubtitle(
                            modifier = Modifier
                                .padding(horizontal = 24.dp, vertical = 12.dp)
                                .align(Alignment.CenterStart),
                            title = button.title.asString(),
                            backgroundColor = OzonTheme.colors.ozBgSecondary,
                            onClick = { onAction(button.action) }
                        )
                    }
                }
                // The next button is pinned to the end of the right half and likewise dispatches
                // the action stored in the button.
                Box(modifier = Modifier.weight(1f, fill = true)) {
                    state.nextStepButton?.let { button ->
                        AppButtonLWithSubtitle(
                            modifier = Modifier
                                .padding(horizontal = 24.dp, vertical = 12.dp)
                                .align(Alignment.CenterEnd),
                            title = button.title.asString(),
                            onClick = { onAction(button.action) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Base state shared by all previews; content is null and every field not passed keeps its
 * constructor default.
 */
private fun previewState() = ReturnStepperViewState(
    mode = ReturnStepperMode.Content,
    totalSteps = 3,
    currentStep = 1,
    currentStepTitle = "Return",
    content = null
)

/**
 * Shows Content mode with null content, so only the navigation bar and bottom panel appear.
 */
@Preview
@Composable
fun ReturnStepperScreenPreview() {
    OzonTheme {
        ReturnStepperScreen(
            state = previewState(),
            onAction = {},
            onDalreMexAction = {}
        )
    }
}

/**
 * Same base state switched to Loading mode to show the centered spinner.
 */
@Preview
@Composable
fun ReturnStepperScreenLoadingPreview() {
    OzonTheme {
        ReturnStepperScreen(
            state = previewState().copy(
                mode = ReturnStepperMode.Loading,
                content = null
            ),
            onAction = {},
            onDalreMexAction = {}
        )
    }
}

/**
 * Switched to NetworkError mode, which selects the no-internet texts and the Wi-Fi image.
 */
@Preview
@Composable
fun ReturnStepperScreenNetworkErrorPreview() {
    OzonTheme {
        ReturnStepperScreen(
            state = previewState().copy(
                mode = ReturnStepperMode.NetworkError,
                content = null
            ),
            onAction = {},
            onDalreMexAction = {}
        )
    }
}

/**
 * Switched to UnknownError mode, which selects the reload-failed texts and the errors_i image.
 */
@Preview
@Composable
fun ReturnStepperScreenUnknownErrorPreview() {
    OzonTheme {
        ReturnStepperScreen(
            state = previewState().copy(
                mode = ReturnStepperMode.UnknownError,
                content = null
            ),
            onAction = {},
            onDalreMexAction = {}
        )
    }
}
