/*
 * Draws the top of the marketing price bottom sheet: a drag indicator, then a row with the title
 * and a close icon. One flag, viewState.isMarketingPrice, picks both the title string and the test
 * tag, so the two always change together. The header keeps no state of its own. Its only
 * interaction is the cross icon, which sends CloseAction to the caller through onAction.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogAction
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun MarketingPriceScreenHeader(viewState: MarketingPriceDialogViewState, onAction: (MarketingPriceDialogAction) -> Unit) {
    Column {
        columnSpacerHeight(8)
        SlideIndicatorColumnScope()
        columnSpacerHeight(11)
        // Top alignment keeps the close icon level with the first line of the title when the title
        // wraps onto two lines.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 14.dp)
                    .testTag(
                        if (viewState.isMarketingPrice) {
                            "products_detail_marketing_price_dialog"
                        } else {
                            "products_detail_marketing_seller_price_dialog"
                        },
                    ),
                text = stringResource(
                    if (viewState.isMarketingPrice) {
                        R.string.marketing_bottom_sheet_ozon_discount_title
                    } else {
                        R.string.marketing_bottom_sheet_promos_title
                    },
                ),
                style = OzonTheme.typography.headM,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Icon(
                painter = painterResource(R.drawable.ic_m_cross),
                contentDescription = null,
                modifier = Modifier.clip(CircleShape).clickable {
                    onAction(MarketingPriceDialogAction.CloseAction)
                },
                tint = OzonTheme.colors.ozTextPrimary,
            )
        }
    }
}
