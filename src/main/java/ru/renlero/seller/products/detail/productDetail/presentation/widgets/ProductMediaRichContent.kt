/*
 * Shows a tappable rich content entry on the product detail screen: a bold heading above a
 * one-line preview of the raw rich content string, with a disclosure arrow. A tap anywhere inside
 * the column sends ProductDetailAction.OnRichContentClick to the supplied handler.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun ProductMediaRichContent(richContent: String, onAction: (ProductDetailAction) -> Unit) {
    // Clickable comes after both paddings, so the 24dp top gap and the 4dp inset lie outside the
    // touch area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .padding(4.dp)
            .clickable { onAction(ProductDetailAction.OnRichContentClick) },
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.product_detail_rich_content),
            style = OzonTheme.typography.bodyLBold
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All newlines and spaces are stripped so that more of the content fits on the single
            // line; for example "a b\nc" shows as "abc". weight(1f) gives the text the width left
            // after the icon, which keeps the arrow at the end.
            Text(
                text = richContent.replace("\n", "").replace(" ", ""),
                modifier = Modifier.weight(1f),
                maxLines = 1,
                style = OzonTheme.typography.bodyL
            )
            // The icon is decorative, so it has no content description; its 12dp vertical padding
            // sets a minimum height for the row.
            Icon(
                painter = painterResource(id = R.drawable.ic_s_disclosure),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 12.dp)
            )
        }
    }
}
