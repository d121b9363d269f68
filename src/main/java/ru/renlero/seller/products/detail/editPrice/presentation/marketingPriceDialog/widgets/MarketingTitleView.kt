/*
 * Draws a two-part heading inside a column: a title of at most two lines, cut with an ellipsis
 * when longer, then a fixed gap and a secondary-coloured description.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.OzSpacer

@Composable
internal fun ColumnScope.MarketingTitleView(@StringRes titleRes: Int, @StringRes descriptionRes: Int) {
    // A right padding of 54 dp against 16 dp on the left keeps the title narrower than the
    // description below it.
    Text(
        modifier = Modifier.padding(start = 16.dp, end = 54.dp),
        text = stringResource(id = titleRes),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = OzonTheme.typography.headM
    )
    OzSpacer(19)
    // Unlike the title, the description has no line limit, so long text makes the column taller.
    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(id = descriptionRes),
        color = OzonTheme.colors.ozTextSecondary,
        style = OzonTheme.typography.bodyM
    )
}
