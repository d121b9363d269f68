/*
 * Draws the footer of a multi-step flow, which has an optional animated progress line above a row
 * of back and next buttons. The caller passes the current step and the step count. The widget
 * clamps the step, then uses whether it is the last step to choose both the next button's label
 * and its callback. Private previews render steps 1 to 3 of a three-step flow inside the app
 * theme.
 */
package ru.renlero.seller.registration2.steps.presentation.widgets

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLTextAction
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.columnSpacerHeight
import app.core.time.UiText

@Composable
fun StepProgressWidget(
    modifier: Modifier = Modifier,
    currentStep: Int = 1,
    onNextClick: () -> Unit = {},
    onPreviousClick: () -> Unit = {},
    onFinishClick: () -> Unit = {},
    showProgress: Boolean = true,
    isNextEnabled: Boolean = true,
    finishText: UiText = UiText.ResourceText(R.string.registration_steps_ready_label),
    stepsCount: Int = 3,
) {
    // Clamps the step into 1..stepsCount, so currentStep 0 becomes 1 and 5 becomes 3 when there
    // are 3 steps. If stepsCount is below 1, the range is empty and coerceIn throws
    // IllegalArgumentException.
    val step = currentStep.coerceIn(1..stepsCount)
    // Drives both the label and the callback below. In a one-step flow, the first step is also the
    // last.
    val isLastStep = step == stepsCount

    // On the last step, the caller's finishText replaces the standard next label.
    val nextText =
        if (isLastStep) {
            finishText
        } else {
            UiText.ResourceText(R.string.registration_next_step_label)
        }

    // The button has a single onClick slot, so swapping the lambda here sends the final tap to
    // onFinishClick instead of onNextClick.
    val nextClick =
        if (isLastStep) {
            onFinishClick
        } else {
            onNextClick
        }

    // The target is step divided by count, so step 2 of 3 gives about 0.667. When the step
    // changes, animateFloatAsState eases from the old value to the new one over 700 ms.
    val progress by animateFloatAsState(
        targetValue = step.toFloat() / stepsCount,
        animationSpec = tween(durationMillis = 700, easing = FastOutSlowInEasing),
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.backgroundSecondary),
    ) {
        // When the line is hidden, the fraction is still computed but not drawn, and the spacers
        // below keep the row's spacing.
        if (showProgress) {
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .height(2.dp)
                    .fillMaxWidth(),
                color = OzonTheme.colors.ozCtrlPrimary,
                backgroundColor = OzonTheme.colors.ozSeparator,
            )
        }

        columnSpacerHeight(10)

        // With a back button, SpaceBetween pushes the two buttons to opposite edges. With only the
        // next button, End keeps it on the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (step > 1) {
                Arrangement.SpaceBetween
            } else {
                Arrangement.End
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button is shown only after the first step
            if (step > 1) {
                AppButtonLTextAction(
                    modifier = Modifier.padding(start = 24.dp),
                    text = stringResource(R.string.registration_previous_step_label),
                    onClick = onPreviousClick,
                )
            }

            AppButtonLWithSubtitle(
                modifier = Modifier.padding(end = 24.dp),
                enabled = isNextEnabled,
                text = nextText.resolveCompose(),
                onClick = nextClick,
            )
        }

        columnSpacerHeight(12)
    }
}

/**
 * Wraps the widget in the app theme, which supplies the colors it reads. All callbacks are left as
 * no-op defaults.
 */
@Composable
private fun StepForPreview(currentStep: Int, stepsCount: Int = 3) {
    OzonTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            StepProgressWidget(
                currentStep = currentStep,
                stepsCount = stepsCount,
            )
        }
    }
}

@Preview
@Composable
private fun StepProgressFirstStepPreview() {
    StepForPreview(currentStep = 1)
}

@Preview
@Composable
private fun StepProgressMiddleStepPreview() {
    // Step 2 of 3 is the only preview that shows both buttons with the regular next label.
    StepForPreview(currentStep = 2)
}

@Preview
@Composable
private fun StepProgressLastStepPreview() {
    // Step 3 equals the default count, so this preview shows the default finish label.
    StepForPreview(currentStep = 3)
}
