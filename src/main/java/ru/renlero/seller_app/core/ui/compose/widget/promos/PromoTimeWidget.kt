/*
 * Shows one timing fact of a promotion as a row: the icon, vertically centred, sits 12 dp left of
 * a column with a smaller caption in the secondary text colour above a larger value in the primary
 * text colour.
 */
package ru.renlero.seller_app.core.ui.compose.widget.promos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/** A promotion's time row: the icon, then the title over the text (the promo's period, editing deadline). */
@Composable
fun PromoTimeWidget(
    modifier: Modifier = Modifier,
    painter: Painter,
    title: String,
    text: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so it has no content description, and it is tinted in the same
        // secondary colour as the caption.
        Icon(painter = painter, contentDescription = null, tint = OzonTheme.colors.ozTextSecondary)
        Column {
            // The theme's text styles are copied with only the colour replaced: bodyM for the
            // caption, bodyL for the value.
            Text(text = title, style = OzonTheme.typography.bodyM.copy(color = OzonTheme.colors.ozTextSecondary))
            Text(text = text, style = OzonTheme.typography.bodyL.copy(color = OzonTheme.colors.ozTextPrimary))
        }
    }
}
