/*
 * Draws a segmented progress bar as one full-width row of totalSteps equal, 2dp-tall segments. The
 * first activeSteps segments take stepActiveColor and the rest take stepLineColor. The colors
 * default to theme values, and the preview shows four segments with two active.
 */
package ru.renlero.seller.returns.detail.stepper.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun StepperProgressWidget(
    totalSteps: Int,
    activeSteps: Int,
    stepActiveColor: Color = OzonTheme.colors.ozCtrlPrimary,
    stepLineColor: Color = OzonTheme.colors.ozSeparator
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // step is zero-based, so the test step < activeSteps colors exactly activeSteps segments;
        // for example, totalSteps 4 and activeSteps 2 gives segments 0 and 1 active and segments 2
        // and 3 in the line color. An activeSteps of totalSteps or more fills every segment, and a
        // totalSteps of zero or less draws nothing. weight(1f) gives every segment an equal share
        // of the width.
        repeat(totalSteps) { step ->
            Box(
                modifier = Modifier
                    .background(if (step < activeSteps) stepActiveColor else stepLineColor)
                    .height(2.dp)
                    .weight(1f)
            )
        }
    }
}

@Preview
@Composable
fun StepperWidgetPreview() {
    OzonTheme(
        content = {
            StepperProgressWidget(
                totalSteps = 4,
                activeSteps = 2,
            )
        }
    )
}
