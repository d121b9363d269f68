/*
 * Draws the label as plain Text, by default in the theme's body style and accent color. Any click
 * handling or padding must come through modifier.
 */
package ru.renlero.uikit.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun SmallBorderlessButton(
    label: String,
    textStyle: TextStyle = OzonTheme.typography.bodyM,
    color: Color = OzonTheme.colors.ozAccentPrimary,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = label,
        style = textStyle,
        color = color,
    )
}
