/*
 * Draws the tappable row for the seller's own promo price, reading everything from
 * viewState.content. Taps send MarketingPriceClick(false). When a seller price exists, the row
 * shows that price, a chip whose text depends on how many actions there are, and a disclosure
 * icon. Otherwise noMarketingSellerPrice shows a heading with the first action time.
 * noMarketingSellerPrice extends RowScope, so it can only be called inside a Row, which is what
 * lets it use weight.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.core.time.UiText
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceAction
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
internal fun MarketingSellerPriceBlock(
    viewState: ProductDetailEditPriceViewState,
    onAction: (ProductDetailEditPriceAction) -> Unit,
) {
    // marketingPrice is read here only to choose the bottom padding below.
    val marketingPrice = viewState.content?.marketingPrice
    val actions = viewState.content?.actions
    // If content or its actions list is null, nothing is drawn. After this check the code reads
    // viewState.content without null-safe calls.
    if (viewState.content == null || actions == null) return
    Row(
        modifier = Modifier
            .clickable { onAction(ProductDetailEditPriceAction.MarketingPriceClick(false)) }
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = if (marketingPrice != null) 8.dp else 16.dp
            )
            .testTag("products_detail_edit_price_marketing_seller_price"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // If marketingSellerPrice is non-null, the price branch runs. Otherwise the elvis falls
        // back to firstActionTime. If both are null, the row stays empty but is still padded and
        // clickable.
        viewState.content.marketingSellerPrice
            ?.let {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PriceView(
                        labelRes = R.string.product_detail_price_section_your_promo_price,
                        price = viewState.content.marketingSellerPrice
                    )
                }
                rowSpacerWidth(8f)
                ChipWithText(
                    textColor = OzonTheme.colors.ozTextSecondary,
                    backgroundColor = OzonTheme.colors.ozBgPrimary,
                    buttonSize = ButtonSizeStyle.SmallStyle,
                    text = stringResource(
                        id = when (actions.size) {
                            1 -> R.string.edit_price_marketing_seller_price_your_promos_single
                            else -> R.string.edit_price_marketing_seller_price_your_promos
                        }
                    )
                )
                rowSpacerWidth(4f)
                Image(
                    painter = painterResource(R.drawable.ic_s_disclosure),
                    contentDescription = null,
                )
            }
            ?: viewState.content.firstActionTime
                ?.let { firstAction ->
                    noMarketingSellerPrice(firstAction)
                }
    }
}

/**
 * Fallback content for when there is no seller promo price. It shows the same heading string the
 * chip uses for several promos, then the first action time.
 */
@Composable
internal fun RowScope.noMarketingSellerPrice(firstAction: UiText) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.edit_price_marketing_seller_price_your_promos),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold,
        )
        // firstAction is turned into display text by resolveCompose. The text is limited to two
        // lines, with an ellipsis on overflow.
        Text(
            text = firstAction.resolveCompose(),
            modifier = Modifier.padding(top = 2.dp),
            color = OzonTheme.colors.ozTextSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = OzonTheme.typography.bodyM,
        )
    }
    // The trailing spacer and disclosure icon match the price branch, so both variants end the row
    // the same way.
    rowSpacerWidth(4f)
    Image(
        painter = painterResource(R.drawable.ic_s_disclosure),
        contentDescription = null,
    )
}
