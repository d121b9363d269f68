/*
 * Renders one bullet row: a bullet character, a 12 dp gap, then the given text. Both texts share
 * the primary text color and the bodyL style, so the bullet lines up with and matches the line it
 * marks.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.aboutMergeDialogFragment.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun ListItem(text: String) {
    Row {
        Text(
            text = "•",
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL
        )

        Spacer(Modifier.width(12.dp))

        Text(
            text = text,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL
        )
    }
}
