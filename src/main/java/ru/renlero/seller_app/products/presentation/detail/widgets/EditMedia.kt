/*
 * Renders the header of a product's media section: a title, a subtitle formatted with the number
 * of media items, and an optional edit icon button. Tapping the button only sends
 * ProductDetailAction.EditMediaClick through onAction and changes no state here.
 */
package ru.renlero.seller_app.products.presentation.detail.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import model.ProductMediaBlock
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppIconButton
import ru.renlero.uikit.widgets.AppIconButtonStyle

@Composable
fun EditMedia(
    mediaBlock: ProductMediaBlock,
    onAction: (ProductDetailAction) -> Unit,
    showEditButton: Boolean,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text column all row width the button leaves, so long text wraps
        // instead of pushing the button out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.product_detail_media_title),
                style = OzonTheme.typography.title,
            )
            // The item count fills the string's format argument, so an empty list shows 0.
            Text(
                text = stringResource(R.string.product_detail_media_subtitle, mediaBlock.items.size),
                color = OzonTheme.colors.textSecondary,
                style = OzonTheme.typography.body,
            )
        }

        // When false, nothing takes the button's place and the column spans the whole row.
        if (showEditButton) {
            // CenterVertically overrides the row's Top alignment for the button alone, centering
            // it against the two text lines.
            AppIconButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppIconButtonStyle.Plain,
                iconResId = R.drawable.ic_edit_14,
                onClick = { onAction(ProductDetailAction.EditMediaClick) },
            )
        }
    }
}
