/*
 * Shows a title and its bold value side by side in one row, both in the theme's primary text
 * color.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun CardValue(
    modifier: Modifier = Modifier,
    title: String,
    value: String
) {
    Row(modifier = modifier) {
        // Weight 1f gives the title all the width left over, which pushes the value to the row's
        // end.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = OzonTheme.typography.bodyL,
            color = OzonTheme.colors.ozTextPrimary
        )
        Text(text = value, style = OzonTheme.typography.bodyLBold, color = OzonTheme.colors.ozTextPrimary)
    }
}
