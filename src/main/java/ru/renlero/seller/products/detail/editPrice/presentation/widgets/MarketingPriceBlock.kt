/*
 * Draws one tappable row that shows the marketing price under its label, with two trailing icons.
 * The price comes in as a parameter and taps go out through onAction, so the row holds no state of
 * its own.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
internal fun MarketingPriceBlock(
    marketingPrice: MoneyVO,
    onAction: (ProductDetailEditPriceAction) -> Unit,
) {
    // Because clickable comes before padding in the modifier chain, the tap target covers the
    // whole row including its padding. The test tag is attached to that same padded row.
    Row(
        modifier = Modifier
            .clickable { onAction(ProductDetailEditPriceAction.MarketingPriceClick(true)) }
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            .testTag("products_detail_edit_price_marketing_price"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the price column all width left over after the fixed spacers and icons,
        // which pushes the icons to the row's end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PriceView(
                labelRes = R.string.edit_price_marketing_price_subtitle,
                price = marketingPrice
            )
        }
        // Spacing of 8 before the first icon and 4 between the two icons keeps the icons grouped
        // together.
        rowSpacerWidth(8f)
        Image(
            painter = painterResource(R.drawable.ic_m_ozon_filled),
            contentDescription = null,
        )
        rowSpacerWidth(4f)
        Image(
            painter = painterResource(R.drawable.ic_s_disclosure),
            contentDescription = null,
        )
    }
}
