/*
 * Draws a radio button as a 17 dp ring whose color and stroke width animate toward targets picked
 * from its state.
 */
package ru.renlero.uikit.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun RadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    error: Boolean = false,
    enabled: Boolean = true,
) {
    // Error is checked before selection, so a selected button in error state shows the alert
    // color. A disabled button draws its ring in the neutral ozCtrlNeutralPale.
    val colorWhen = when {
        !enabled -> OzonTheme.colors.ozCtrlNeutralPale
        error -> OzonTheme.colors.ozAccentAlert
        selected -> OzonTheme.colors.ozAccentPrimary
        else -> OzonTheme.colors.ozBgQuaternary
    }
    val color by animateColorAsState(targetValue = colorWhen)
    // Selection thickens the ring from 2 dp to 6 dp, and the animated stroke grows over several
    // frames instead of jumping.
    val strokeWhen = if (selected) 6.dp else 2.dp
    val stroke by animateDpAsState(targetValue = strokeWhen)

    // wrapContentSize centers the fixed 17 dp canvas when the caller's modifier gives it a larger
    // box.
    Canvas(modifier = modifier.wrapContentSize(Alignment.Center).size(17.dp)) {
        // Default center and radius come from the canvas size, so only color and stroke width ever
        // change.
        drawCircle(
            color = color,
            style = Stroke(stroke.toPx())
        )
    }
}
