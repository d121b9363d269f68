/*
 * Draws a compact tappable label: the text is uppercased, set in the theme's captionAC style and
 * padded inside a box with 14dp rounded corners. The text and background colours default to theme
 * values, and a click is forwarded to onClick.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.renlero.uikit.theme.OzonTheme

@Composable
public fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = OzonTheme.colors.ozAccentPrimary,
    backgroundColor: Color = OzonTheme.colors.ozWhiteOverlay,
    onClick: () -> Unit
) {
    // Clipping comes before clickable, so the press ripple stays inside the rounded shape; the
    // background is drawn with the same shape so the two match.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .clickable { onClick.invoke() }
            .background(backgroundColor, RoundedCornerShape(14.dp))
    ) {
        Text(
            text = text.uppercase(),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            color = color,
            style = OzonTheme.typography.captionAC
        )
    }
}
