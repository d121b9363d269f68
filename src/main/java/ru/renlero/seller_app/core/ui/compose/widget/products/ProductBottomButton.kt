/*
 * Draws a full-width 48dp action bar with rounded corners and bold centred text. The caller's
 * container and content colours each go through a fallback choice for the disabled state. Each
 * result then goes through animateColorAsState. The Box background and the Text colour read only
 * the animated values, so they move towards whatever targets the current composition computes.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * Disabling changes the colours below and ignores taps; both colours animate when enabled or the colour
 * arguments change.
 */
@Composable
fun ProductBottomButton(
    modifier: Modifier = Modifier,
    // backgroundColor and textColor: the names other callers give containerColor and contentColor
    backgroundColor: Color = OzonTheme.colors.ozAccentPrimary,
    containerColor: Color = backgroundColor,
    text: String,
    textColor: Color = OzonTheme.colors.ozTextPrimaryNegative,
    contentColor: Color = textColor,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // When disabled, the target becomes the theme's primary background whatever colour was passed,
    // so even a red containerColor targets ozBgPrimary.
    val containerFinalColor = if (enabled) containerColor else OzonTheme.colors.ozBgPrimary
    // animateColorAsState keeps its state across recompositions, so a new target starts from the
    // colour currently shown instead of jumping.
    val animatedContainerColor by animateColorAsState(
        targetValue = containerFinalColor,
    )
    // The content colour has its own disabled fallback and is animated separately.
    val contentFinalColor = if (enabled) contentColor else OzonTheme.colors.ozTextQuaternary
    val animatedContentColor by animateColorAsState(
        targetValue = contentFinalColor,
    )
    // Clipping comes before the clickable modifier, so its touch feedback stays inside the 10dp
    // corners. The tap lambda calls onClick only when enabled was true at the last composition.
    Box(
        modifier
            .clip(RoundedCornerShape(10.dp))
            .clickableRippleOnBlue({ if (enabled) onClick() })
            .height(48.dp)
            .fillMaxWidth()
            .background(animatedContainerColor, RoundedCornerShape(10.dp))
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = animatedContentColor,
            style = OzonTheme.typography.bodyLBold,
        )
    }
}
