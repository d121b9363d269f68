/*
 * Extension that makes any element clickable with a press ripple tinted in the theme's
 * ozBgSecondary color.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import ru.renlero.uikit.theme.OzonTheme

/**
 * composed is needed so the theme color can be read and the interaction source remembered for each
 * element that uses this modifier.
 */
fun Modifier.clickableRippleOnBlue(onClick: () -> Unit) = composed {
    val ripple = ripple(color = OzonTheme.colors.ozBgSecondary)
    // Remembering the interaction source keeps the same instance across recompositions.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple, onClick = { onClick() })
}
