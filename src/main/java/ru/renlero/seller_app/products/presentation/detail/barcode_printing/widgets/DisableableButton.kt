/*
 * Draws a full-width, 48dp-tall rounded button with a centered label, whose fill and label colors
 * animate between an enabled and a disabled palette. One enabled flag drives both the colors and
 * whether taps reach onClick, so the look and the behaviour always match.
 */
package ru.renlero.seller_app.products.presentation.detail.barcode_printing.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun DisableableButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    // Enabled uses primary as the fill and disabled switches to onPrimary; animateColorAsState
    // fades from the old color when enabled flips, instead of jumping.
    val backgroundColor by animateColorAsState(
        targetValue = if (enabled) OzonSemanticColors.current.primary() else OzonSemanticColors.current.onPrimary(),
    )
    // The label color pairs with the fill: onPrimary when enabled, disabledContent when disabled.
    val contentColor by animateColorAsState(
        targetValue = if (enabled) OzonSemanticColors.current.onPrimary() else OzonSemanticColors.current.disabledContent(),
    )
    // Order matters here: padding comes before clickable and background, so both the tap area and
    // the painted fill sit 16dp in from each edge of the full width; with enabled false, clickable
    // ignores taps.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .height(48.dp)
            .padding(start = 16.dp, end = 16.dp)
            .clickable(enabled = enabled) { onClick.invoke() }
            .background(color = backgroundColor, shape = RoundedCornerShape(6.dp)),
    ) {
        Text(
            text = text,
            color = contentColor,
            style = OzonTheme.typography.button,
            modifier = Modifier
                .align(Alignment.Center),
        )
    }
}

@Composable
private fun PreviewDisableableButton() {
    OzonTheme {
        // Preview of the enabled look inside OzonTheme.
        DisableableButton(enabled = true, text = "Button", onClick = {})
    }
}

@Composable
private fun PreviewDisableableButtonDisabled() {
    OzonTheme {
        // Preview of the disabled look, to compare against the enabled one.
        DisableableButton(enabled = false, text = "Button", onClick = {})
    }
}
