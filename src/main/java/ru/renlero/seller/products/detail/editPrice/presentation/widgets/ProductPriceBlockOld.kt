/*
 * Draws a 72 dp price row for a product detail screen, with the current price and an optional
 * struck-through pre-sale price on the left and a VAT chip on the right. When the row is editable,
 * tapping it sends an EditPrice action to the caller's handler, carrying the offer id and the
 * whole price object. The same editable flag shows or hides the arrow beside the chip, so the
 * arrow appears exactly when the row responds to taps.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.productdetail.model.ProductDetailPriceVO
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Chip
import ru.renlero.uikit.widgets.HorizontalSpacer

@Composable
fun ProductPriceBlockOld(
    modifier: Modifier = Modifier,
    offerId: String,
    productDetailPrice: ProductDetailPriceVO,
    isEditable: Boolean,
    onAction: (ProductDetailAction) -> Unit,
) {
    // SpaceBetween pushes the price column to the start and the VAT row to the end, and each child
    // then centres itself vertically.
    Row(
        modifier = modifier
            .height(72.dp)
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgPrimary)
            .clickable(enabled = isEditable) {
                // When isEditable is false, the clickable modifier is disabled, so this block
                // never calls onAction.
                onAction(
                    ProductDetailAction.EditPrice(
                        offerId,
                        productDetailPrice
                    )
                )
            }
            .testTag("products_detail_edit_price_button"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // This centres the column inside the fixed 72 dp height instead of leaving it at the row's
        // Top alignment.
        PriceView(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            price = productDetailPrice.price,
            oldPrice = productDetailPrice.priceBeforeSale
        )
        VatView(
            vat = productDetailPrice.vat,
            isEditable = isEditable
        )
    }
}

/**
 * Shows a secondary label, then a row 2 dp lower with the price and, if present, the older price.
 * Both amounts are formatted through MoneyVO.formatCurrency.
 */
@Composable
fun PriceView(
    modifier: Modifier,
    price: MoneyVO,
    oldPrice: MoneyVO?
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.product_detail_price_label),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )
        Row(
            modifier = Modifier.padding(
                top = 2.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = MoneyVO.formatCurrency(price),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyLBold
            )

            // If priceBeforeSale is null, no second text is drawn. Inside apply, this refers to
            // the old price.
            oldPrice?.apply {
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = MoneyVO.formatCurrency(this),
                    color = OzonTheme.colors.ozTextSecondary,
                    textDecoration = TextDecoration.LineThrough,
                    style = OzonTheme.typography.bodyLBold
                )
            }
        }
    }
}

/**
 * The chip always shows, and the arrow and trailing spacer follow it.
 */
@Composable
fun VatView(
    vat: String?,
    isEditable: Boolean,
) {
    // fillMaxHeight takes the parent's 72 dp minus 8 dp of padding at the top and bottom, so the
    // items are centred in the remaining 56 dp.
    Row(
        modifier = Modifier.padding(vertical = 8.dp)
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Chip(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = if (vat == null) {
                stringResource(R.string.product_detail_without_vat)
            } else {
                stringResource(
                    R.string.product_detail_vat_amount, vat
                )
            }
        )

        if (isEditable) {
            Image(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                painter = painterResource(R.drawable.ic_s_disclosure),
                contentDescription = null
            )
        }

        // The row has no horizontal padding, so this spacer keeps the chip and arrow 20 dp from
        // the end edge.
        HorizontalSpacer(20.dp)
    }
}

@Preview
@Composable
private fun ProductPriceBlockPreview() {
    OzonTheme {
    }
}
