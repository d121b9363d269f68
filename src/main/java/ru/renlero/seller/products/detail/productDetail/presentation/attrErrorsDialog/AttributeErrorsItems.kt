/*
 * Renders a scrolling column of single-line rows, one per attribute error item, each showing the
 * same icon tinted by the item's level beside the item's name.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.common.api.presentation.model.LevelType
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun AttributeErrorsItems(modifier: Modifier = Modifier, list: List<AttributeErrorsItem>) {
    // An empty list composes nothing at all, so the caller's modifier takes no space in the
    // layout.
    if (list.isEmpty()) return
    LazyColumn(modifier = modifier) {
        // The index is ignored and no keys are given, so rows are identified by their position in
        // the list.
        itemsIndexed(list) { _, item ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null content description marks the icon as decorative, so accessibility
                // services read only the name text.
                Icon(
                    painterResource(R.drawable.icon_attr_errors),
                    null,
                    tint = when (item.level) {
                        LevelType.ERROR -> OzonTheme.colors.ozAccentAlert
                        LevelType.WARNING -> OzonTheme.colors.ozTextWarning
                    }
                )
                // Long names are cut to one line with an ellipsis, and the 8 dp start padding
                // keeps the text off the icon.
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = item.name,
                    color = OzonTheme.colors.ozTextPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = OzonTheme.typography.bodyL
                )
            }
        }
    }
}
