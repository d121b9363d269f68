/*
 * Shows single-line clickable text, using the theme's action color and body style by default, and
 * animates any change of color.
 */
package ru.renlero.uikit.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = OzonTheme.typography.bodyM,
    color: Color = OzonTheme.colors.ozTextAction,
    onClick: () -> Unit
) {
    // A new color passed in fades in over frames instead of switching at once.
    val selectColor by animateColorAsState(targetValue = color)
    // Padding comes before clickable, so the 4 dp band lies outside the touch area, and long text
    // is cut to one line with an ellipsis.
    Text(
        text = text,
        modifier = modifier
            .padding(4.dp)
            .clickable(onClick = onClick),
        color = selectColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}
