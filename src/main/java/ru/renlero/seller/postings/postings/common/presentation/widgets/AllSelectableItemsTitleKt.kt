/*
 * Draws a full-width clickable box holding the title text in the theme's accent colour and large
 * body style.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun AllSelectableItemsTitle(modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    // The 4dp padding before clickable insets the touch target from the caller's bounds, while the
    // 16dp by 14dp padding after it lies inside the touch target around the text.
    Box(
        modifier = modifier
            .padding(4.dp)
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(text = title, color = OzonTheme.colors.ozAccentPrimary, style = OzonTheme.typography.bodyL)
    }
}
