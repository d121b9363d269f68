/*
 * Draws a 72 dp tall price row for a product detail screen. The left side shows the current price,
 * with an optional struck-through old price. The right side shows a VAT chip, with an optional
 * disclosure arrow. Tapping the row, when enabled, sends an EditPrice action that carries the
 * offer id and the full price data. The same enabled flag also decides whether the arrow is drawn,
 * so an inert row shows no sign that it can be tapped.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import productdetail.ProductDetailPrice

import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Chip
import ru.renlero.uikit.widgets.HorizontalSpacer

/**
 * The caller's modifier is applied first, so its settings come before the fixed height, full width
 * and background set here. When enabled is false, the row ignores taps and VatView hides its
 * arrow.
 */
@Composable
fun ProductPriceBlock(
    modifier: Modifier,
    offerId: String,
    productDetailPrice: ProductDetailPrice,
    enabled: Boolean,
    onAction: (ProductDetailAction) -> Unit,
) {
    // SpaceBetween pushes the price column to the left edge and the VAT chip to the right edge.
    Row(
        modifier
            .height(72.dp)
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgPrimary)
            .clickable(enabled = enabled) { onAction(ProductDetailAction.EditPrice(offerId, productDetailPrice)) }
            .testTag("products_detail_edit_price_button"),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        PriceView(
            modifier = Modifier.align(Alignment.CenterVertically),
            price = productDetailPrice.price,
            oldPrice = productDetailPrice.oldPrice,
        )
        VatView(productDetailPrice.vat, enabled)
    }
}

@Composable
fun VatView(
    vat: String?,
    showDisclosure: Boolean,
) {
    Row(Modifier.padding(vertical = 8.dp).fillMaxHeight()) {
        Chip(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = vat?.let {
                stringResource(
                    id = R.string.product_detail_vat_amount,
                    vat,
                )
            } ?: stringResource(id = R.string.product_detail_without_vat),
        )
        if (showDisclosure) {
            Image(
                painter = painterResource(id = R.drawable.ic_s_disclosure),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp).align(Alignment.CenterVertically),
            )
        }
        // The trailing 20 dp spacer keeps the chip or arrow away from the right edge of the row.
        HorizontalSpacer(20.dp)
    }
}

/**
 * Pads its content 16 dp sideways and 8 dp vertically inside the row, with the price label stacked
 * above the price figures.
 */
@Composable
private fun PriceView(
    modifier: Modifier,
    price: MoneyVO,
    oldPrice: MoneyVO?,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(
            text = stringResource(id = R.string.product_detail_price_label),
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextSecondary,
        )
        Row(Modifier.padding(top = 2.dp)) {
            Text(
                text = price.format(),
                style = OzonTheme.typography.bodyLBold,
                color = OzonTheme.colors.ozTextPrimary,
            )
            // The old price appears only when oldPrice is non-null, drawn in the secondary colour
            // 8 dp after the current price.
            oldPrice?.let {
                Text(
                    text = oldPrice.format(),
                    style = OzonTheme.typography.bodyLBold,
                    color = OzonTheme.colors.ozTextSecondary,
                    textDecoration = TextDecoration.LineThrough,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }
    }
}
