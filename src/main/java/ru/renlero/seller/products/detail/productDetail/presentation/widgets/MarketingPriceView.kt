/*
 * Shows a labelled price as two stacked texts in the caller's column: a secondary-coloured label
 * from a string resource, a spacer of height 2, then the price from MoneyVO.formatCurrency in bold
 * primary text.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * The one modifier is applied to both texts, so any padding or size it carries is repeated on the
 * label and on the price.
 */
@Composable
internal fun ColumnScope.MarketingPriceView(modifier: Modifier = Modifier, textRes: Int, price: MoneyVO) {
    Text(
        text = stringResource(textRes),
        modifier = modifier,
        color = OzonTheme.colors.ozTextSecondary,
        style = OzonTheme.typography.bodyM,
    )
    columnSpacerHeight(2)
    Text(
        text = MoneyVO.formatCurrency(price),
        modifier = modifier,
        color = OzonTheme.colors.ozTextPrimary,
        style = OzonTheme.typography.bodyLBold,
    )
}
