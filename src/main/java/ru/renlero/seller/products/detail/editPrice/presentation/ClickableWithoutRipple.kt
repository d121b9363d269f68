/*
 * Gives a modifier that makes an element clickable with no press indication and a click handler
 * that does nothing.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

private fun Modifier.clickableWithoutRipple(enabled: Boolean = true): Modifier = composed {
    // Passing indication as null together with a remembered interaction source is what removes the
    // ripple.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = {},
        enabled = enabled,
    )
}
