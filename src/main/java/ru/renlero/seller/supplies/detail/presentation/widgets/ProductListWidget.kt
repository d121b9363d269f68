/*
 * Renders the product list as one lazy column. Each SupplyProductVO becomes a padded block of four
 * text lines followed by a divider. The name is shown as it is; the other three lines are
 * formatted through string resources.
 */
package ru.renlero.seller.supplies.detail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.supplies.detail.presentation.DetailAction
import ru.renlero.seller.supplies.detail.presentation.model.SupplyProductVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppDivider
import ru.renlero.uikit.widgets.ColumnSpacerHeight

/**
 * The products tab: each item of the supply (SupplyDetailsState.productVO) with its name, article (the
 * contractor's code), SKU and quantity, a divider under each. Null (not loaded) shows no rows.
 */
@Composable
fun ProductListWidget(products: List<SupplyProductVO>?, onAction: (DetailAction) -> Unit) {
    // The column fills all available space with the primary background, so any area below the last
    // row shows that colour, while each row paints the secondary one.
    HitchLazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgPrimary),
    ) {
        // orEmpty turns a null list into an empty one, so a list that has not loaded yet composes
        // an empty column instead of failing. items composes only the rows that are on screen.
        items(products.orEmpty()) { product ->
            Column(
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgSecondary)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // Equal 10f spacers above the name and after the quantity keep the block
                // symmetric, and a 2f spacer separates the name from the detail lines.
                ColumnSpacerHeight(10f)
                Text(
                    text = product.name,
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyLBold,
                )
                ColumnSpacerHeight(2f)
                // Article, SKU and quantity are each passed as the one format argument of a string
                // resource, so the label wording and its position live in resources.
                Text(
                    text = stringResource(R.string.supplies_details_product_article, product.article),
                    color = OzonTheme.colors.ozTextSecondary,
                    style = OzonTheme.typography.bodyM,
                )
                Text(
                    text = stringResource(R.string.supplies_details_product_sku, product.sku),
                    color = OzonTheme.colors.ozTextSecondary,
                    style = OzonTheme.typography.bodyM,
                )
                // Quantity uses the primary text colour, unlike article and SKU, so it stands
                // apart from the secondary lines.
                Text(
                    text = stringResource(R.string.supplies_details_product_quantity, product.quantity),
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyM,
                )
                ColumnSpacerHeight(10f)
            }
            // The divider sits outside the padded Column, so it is not indented by the 16.dp
            // horizontal padding and follows every product, including the last.
            AppDivider()
        }
    }
}
