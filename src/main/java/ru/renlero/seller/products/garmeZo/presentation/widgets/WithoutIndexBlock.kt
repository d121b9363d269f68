/*
 * Renders the block for products without an index inside a column: an optional title and subtitle,
 * a fixed explanatory text, a gradient bar for a single share and one card wired to onAction.
 * Unlike the with-index block, it has no leading spacer.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import faq.ProductsWithoutIndexVO
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ColumnScope.renderWithoutIndexBlock(
    productsWithoutIndexVO: ProductsWithoutIndexVO,
    onAction: (GarmeZoAction) -> Unit,
) {
    if (productsWithoutIndexVO.title.isNotBlank()) {
        // The 24dp top padding on the title stands in for a leading spacer, so a blank title also
        // removes that gap.
        androidx.compose.material.Text(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            color = OzonTheme.colors.ozTextPrimary,
            text = productsWithoutIndexVO.title,
            style = OzonTheme.typography.headM
        )
    }
    if (productsWithoutIndexVO.subtitle.isNotBlank()) {
        columnSpacerHeight(8.dp)
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = OzonTheme.colors.ozTextPrimary,
            text = productsWithoutIndexVO.subtitle,
            style = OzonTheme.typography.bodyL
        )
    }


    columnSpacerHeight(28.dp)
    androidx.compose.material.Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(ru.renlero.seller_app.R.string.price_defect_rate_details_about_products_without_index),
        color = OzonTheme.colors.ozTextSecondary,
        style = OzonTheme.typography.bodyM
    )
    columnSpacerHeight(20.dp)

    // Converts the whole-number share to a fraction, so 40 becomes 0.4f.
    val percentage = remember(productsWithoutIndexVO.percentage) {
        productsWithoutIndexVO.percentage / 100f
    }
    // The gradient and its spacer are hidden only when the share is exactly 100. A share of 0
    // still draws the bar, whereas the with-index block hides its bar when every share is zero.
    if (percentage != 1f) {
        PriceRateGradient(
            modifier = Modifier.padding(horizontal = 16.dp),
            leftValue = productsWithoutIndexVO.percentage / 100f,
            )
        columnSpacerHeight(16.dp)
    }

    // The card is always shown and receives the whole value object along with onAction.
    WithoutRateCard(Modifier.padding(horizontal = 16.dp), productsWithoutIndexVO, onAction)
    columnSpacerHeight(24.dp)

}
