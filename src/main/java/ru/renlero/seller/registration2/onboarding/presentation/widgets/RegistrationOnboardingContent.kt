/*
 * Renders the registration onboarding screen from a view state and turns each user gesture into a
 * RegistrationOnboardingAction passed to the single onAction callback. The screen reads only
 * state.isRefreshing and state.steps, and keeps no state of its own beyond the list's scroll
 * position. Data flows one way: the caller supplies the state, and the screen draws a
 * pull-to-refresh container holding a close button, a title and a scrollable list of steps, then
 * reports clicks back as actions.
 */
package ru.renlero.seller.registration2.onboarding.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import onboarding2.OnboardingStepVO
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingAction
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer

/**
 * Draws whatever state it receives, so a step expands or collapses only when the caller sends a
 * new state whose isOpened value has changed.
 */
@Composable
internal fun RegistrationOnboardingContent(
    state: RegistrationOnboardingViewState,
    onAction: (RegistrationOnboardingAction) -> Unit
) {
    // Pulling is disabled while isRefreshing is true, so a second pull cannot start while the
    // indicator is shown; a completed pull dispatches Back.
    SwipeRefreshWidget(
        modifier = Modifier.fillMaxSize(),
        isRefreshing = state.isRefreshing,
        swipeEnabled = !state.isRefreshing,
        onRefresh = { onAction.invoke(RegistrationOnboardingAction.Back) },
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Alignment.End pins the button to the trailing edge of the outer Column; a tap sends
            // Close, a different action from the Back sent by a pull.
            IconButton(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(16.dp),
                onClick = { onAction.invoke(RegistrationOnboardingAction.Close) }
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }

            Text(
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 16.dp),
                text = stringResource(id = R.string.registration_onboarding_title),
                style = OzonTheme.typography.bodyXLBold
            )

            // Only this inner Column scrolls, so the close button and title stay fixed above the
            // steps; rememberScrollState keeps the offset across recompositions.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                // Each step's callbacks capture that step, so every action reports which step was
                // used. The first button sends OnFirstButtonClick, the second sends OnSecondButtonClick
                // and the toggle sends OnStepClick. An empty list renders no steps.
                state.steps.forEach { step: OnboardingStepVO ->
                    OnboardingStep(
                        status = step.status,
                        title = step.title.asString(),
                        description = step.description.asString(),
                        expanded = step.isOpened,
                        firstButtonTitle = step.firstButtonTitle.asString(),
                        firstButtonSubtitle = step.firstButtonSubtitle.asString(),
                        onFirstButtonClick = { onAction(RegistrationOnboardingAction.OnFirstButtonClick(step)) },
                        secondButtonTitle = step.secondButtonTitle.asString(),
                        secondButtonSubtitle = step.secondButtonSubtitle.asString(),
                        onSecondButtonClick = { onAction(RegistrationOnboardingAction.OnSecondButtonClick(step)) },
                        onStepClick = { onAction(RegistrationOnboardingAction.OnStepClick(step)) }
                    )

                    // A spacer follows every step, including the last, so three steps produce
                    // three 12 dp gaps, 36 dp in total.
                    VerticalSpacer(12.dp)
                }
            }
        }
    }
}

@Preview
@Composable
private fun RegistrationOnboardingContentPreview() {
    OzonTheme {

    }
}
