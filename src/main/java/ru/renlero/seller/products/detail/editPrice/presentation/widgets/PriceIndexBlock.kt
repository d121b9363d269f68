/*
 * Draws a price index section: a title with a chip for the overall color index, then either a
 * plain description or a details block, then a bottom spacer. PriceIndexBlock picks the branch
 * from the color index and passes the action callback down to PriceDetails. The only action sent
 * is a hyperlink click carrying the source URL. No state is held here; everything comes from the
 * ProductPriceIndexVO passed in.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceAction
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun PriceIndexBlock(
    price: ProductPriceIndexVO,
    onAction: (ProductDetailEditPriceAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary)
            .fillMaxWidth(),
    ) {
        columnSpacerHeight(16.dp)
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.price_defect_rate_filter_dialog_title),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyLBold,
            )
            rowSpacerWidth(8.dp)
            // The chip text is the string resource that the color index provides for price labels,
            // and the chip colors come from that same index, so the label and its color always
            // match.
            PriceColorIndexLabel(stringResource(price.colorIndex.labelForPrice), price.colorIndex)
        }
        columnSpacerHeight(8.dp)
        // For WITHOUT_INDEX only the description is shown. Its trailing 16 dp gap matches the one
        // PriceDetails ends with, so the bottom spacing is the same in both branches.
        if (price.colorIndex == PriceColorIndexVO.WITHOUT_INDEX) {
            Text(
                text = price.minPriceSourceDescription,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL,
            )
            columnSpacerHeight(16.dp)
        } else {
            PriceDetails(price, onAction)
        }
        // The background is applied before the padding, so the whole 16 dp height created by the
        // padding is filled with the primary color. This strip sets the section apart from what
        // follows.
        Spacer(
            modifier = Modifier
                .background(OzonTheme.colors.ozBgPrimary)
                .fillMaxWidth()
                .padding(top = 16.dp),
        )
    }
}

/**
 * Lays out the description, the source type, and a row holding the minimum price, its own index
 * chip and the source link at the far end.
 */
@Composable
fun PriceDetails(
    price: ProductPriceIndexVO,
    onAction: (ProductDetailEditPriceAction) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = price.minPriceSourceDescription,
            modifier = Modifier.fillMaxWidth(),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL,
        )
        columnSpacerHeight(16.dp)
        Text(
            text = price.minPriceSourceType,
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM,
        )
        columnSpacerHeight(8.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row {
                // When minPrice is null the price text is skipped, but the 8 dp gap and the chip
                // still appear, so the row then starts with the gap.
                price.minPrice?.toCurrencyFormat()?.let { minPrice ->
                    Text(
                        text = minPrice,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = OzonTheme.colors.ozTextPrimary,
                        style = OzonTheme.typography.bodyLBold,
                    )
                }
                rowSpacerWidth(8.dp)
                // This chip uses the minimum-price index and its value text, which are separate
                // from the overall index shown in the title row.
                PriceColorIndexLabel(price.minPriceIndexValue, price.minPriceColorIndex)
                // This 24 dp gap keeps the link away from the chip when SpaceBetween leaves little
                // room.
                rowSpacerWidth(24.dp)
            }
            Text(
                text = price.minPriceSource,
                modifier = Modifier.clickable(
                    onClick = remember(onAction, price.minPriceSourceUrl) {
                        { onAction(ProductDetailEditPriceAction.HyperLinkClick(price.minPriceSourceUrl)) }
                    },
                ),
                color = OzonTheme.colors.ozTextAction,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = OzonTheme.typography.bodyL,
            )
        }
        columnSpacerHeight(16.dp)
    }
}
