/*
 * Displays a money amount formatted in its currency as bold primary text, with a secondary-colored
 * label under it. As a ColumnScope extension it emits two Text items that the caller's Column
 * stacks vertically.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ColumnScope.PriceView(@StringRes labelRes: Int, price: MoneyVO) {

    Text(
        text = price.toCurrencyFormat(),
        color = OzonTheme.colors.ozTextPrimary,
        style = OzonTheme.typography.bodyLBold
    )

    // The label is limited to two lines and ellipsized beyond that, so long translations cannot
    // push the layout down indefinitely.
    Text(
        text = stringResource(labelRes),
        modifier = Modifier.padding(top = 2.dp),
        color = OzonTheme.colors.ozTextSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = OzonTheme.typography.bodyM
    )
}
