/*
 * Shows an attribute title, plus a one-line secondary subtitle when there is one, stacked and
 * left-aligned in a vertically centred column.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun AttrsTextBlock(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Null and empty subtitles are treated the same, so the title is drawn alone without the
        // spacer.
        if (subtitle.isNullOrEmpty()) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = OzonTheme.typography.bodyL,
            )
        } else {
            // The title styling is repeated in both branches, so any change must be made in both
            // places or titles will look different depending on the subtitle.
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = OzonTheme.typography.bodyL,
            )
            Spacer(Modifier.height(2.dp))
            // The subtitle is smaller, drawn in the secondary text colour, and ellipsized after
            // one line.
            Text(
                text = subtitle,
                color = OzonTheme.colors.ozTextSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = OzonTheme.typography.bodyM,
            )
        }
    }
}
