/*
 * Renders a product's price block: a full-width column with the current price, an optional
 * struck-through pre-sale price, a VAT chip and an optional colour-index label.
 * ProductPriceIndexBlock lays out the block and passes the two money values to PriceView, which
 * only formats and draws them. One isClickable flag both enables the tap handler and shows the
 * disclosure arrow. A tap sends EditPrice, carrying the offer id and the whole price object, to
 * onAction; the previews feed fixed sample data through the same entry point.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Chip
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.uikit.widgets.HorizontalSpacer
import ru.renlero.uikit.widgets.VerticalSpacer

/**
 * Draws a label above a row of amounts, with the pre-sale amount placed 8dp after the current
 * price in the secondary colour. The two values are never compared, so whatever arrives as
 * priceBeforeSale is shown crossed out.
 */
@Composable
private fun PriceView(
    price: MoneyVO,
    priceBeforeSale: MoneyVO?
) {
    Column {
        Text(
            text = stringResource(R.string.product_detail_price_label),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )
        Row(
            modifier = Modifier.padding(top = 2.dp)
        ) {
            Text(
                text = price.toCurrencyFormat(),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyLBold
            )
            if (priceBeforeSale != null) {
                Text(
                    text = priceBeforeSale.toCurrencyFormat(),
                    modifier = Modifier.padding(start = 8.dp),
                    color = OzonTheme.colors.ozTextSecondary,
                    style = OzonTheme.typography.bodyLBold,
                    textDecoration = TextDecoration.LineThrough
                )
            }
        }
    }
}

/**
 * Only vat, priceIndex and the two money fields of price are read for display. offerId and the
 * whole price object are forwarded unchanged in the edit action.
 */
@Composable
internal fun ProductPriceIndexBlock(
    offerId: String,
    price: ProductDetailPriceVO,
    isClickable: Boolean,
    onAction: (ProductDetailAction) -> Unit
) {
    // Padding sits on the inner rows rather than on this column, so the background and the tap
    // area span the full width while the content is inset 16dp. The background comes before
    // clickable so the click indication is drawn over the fill. The test tag covers the whole
    // column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgPrimary)
            .clickable(enabled = isClickable) {
                // With isClickable false the modifier ignores taps and this is never called. The
                // lambda captures offerId and price from the current composition, so after a
                // recomposition the new values are sent.
                onAction(ProductDetailAction.EditPrice(offerId, price))
            }
            .testTag("products_detail_edit_price_button")
    ) {
        VerticalSpacer(16.dp)
        // SpaceBetween pushes the price to the start and the arrow to the end. When the arrow is
        // hidden, the price is the only child and stays at the start.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PriceView(
                price = price.price,
                priceBeforeSale = price.priceBeforeSale
            )
            // The same flag gates the tap handler, so the arrow appears only when a tap does
            // something. A null contentDescription leaves the icon out of accessibility.
            if (isClickable) {
                Image(
                    painter = painterResource(R.drawable.ic_s_disclosure),
                    contentDescription = null
                )
            }
        }
        VerticalSpacer(12.dp)
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only a null vat falls through the elvis to the without-VAT text. Any other value,
            // even "0", is substituted into the amount string; for example, "20" yields
            // product_detail_vat_amount formatted with "20".
            Chip(
                text = price.vat?.let {
                    stringResource(R.string.product_detail_vat_amount, it)
                } ?: stringResource(R.string.product_detail_without_vat)
            )
            HorizontalSpacer(8.dp)
            // Nothing is drawn when priceIndex is null. Otherwise colorIndex supplies both the
            // label colour and, through its labelForDetail resource id, the label text.
            price.priceIndex?.let {
                PriceColorIndexLabel(
                    text = stringResource(it.colorIndex.labelForDetail),
                    color = it.colorIndex
                )
            }
        }
        VerticalSpacer(16.dp)
    }
}

/**
 * Sample with price 50, no pre-sale price, vat "20" and no index, so only the price, the arrow and
 * the VAT chip appear.
 */
@Composable
@Preview
private fun PriceLowPreview() {
    OzonTheme {
        ProductPriceIndexBlock(
            offerId = "mission-offerId",
            price = ProductDetailPriceVO(
                price = MoneyVO(50.toBigDecimal(), CurrencyVO("₽", "RUB", 9, 2)),
                priceBeforeSale = null,
                vat = "20",
                priceIndex = null,
                priceHint = "",
                oldPriceHint = "",
                marketingSellerPrice = null,
                marketingPrice = null
            ),
            isClickable = true,
            onAction = {}
        )
    }
}

/**
 * Sample with vat "0" and a RED index: the chip still uses the amount string and a RED label
 * appears. The minPrice fields are left empty because this block never reads them.
 */
@Composable
@Preview
private fun PriceLowWithIndexPreview() {
    OzonTheme {
        ProductPriceIndexBlock(
            offerId = "mission-offerId",
            price = ProductDetailPriceVO(
                price = MoneyVO(41145.toBigDecimal(), CurrencyVO("₽", "RUB", 9, 2)),
                priceBeforeSale = null,
                vat = "0",
                priceIndex = ProductPriceIndexVO(
                    colorIndex = PriceColorIndexVO.RED,
                    minPrice = null,
                    minPriceColorIndex = PriceColorIndexVO.WITHOUT_INDEX,
                    minPriceIndexValue = "",
                    minPriceSource = "",
                    minPriceSourceDescription = "",
                    minPriceSourceType = "",
                    minPriceSourceUrl = ""
                ),
                priceHint = "",
                oldPriceHint = "",
                marketingSellerPrice = null,
                marketingPrice = null
            ),
            isClickable = true,
            onAction = {}
        )
    }
}

/**
 * Same shape as the first sample, with price 5000.
 */
@Composable
@Preview
private fun PriceHighPreview() {
    OzonTheme {
        ProductPriceIndexBlock(
            offerId = "mission-offerId",
            price = ProductDetailPriceVO(
                price = MoneyVO(5000.toBigDecimal(), CurrencyVO("₽", "RUB", 9, 2)),
                priceBeforeSale = null,
                vat = "20",
                priceIndex = null,
                priceHint = "",
                oldPriceHint = "",
                marketingSellerPrice = null,
                marketingPrice = null
            ),
            isClickable = true,
            onAction = {}
        )
    }
}

/**
 * Same shape as the RED sample, but with price 73945 and a GREEN index.
 */
@Composable
@Preview
private fun PriceHighWithIndexPreview() {
    OzonTheme {
        ProductPriceIndexBlock(
            offerId = "mission-offerId",
            price = ProductDetailPriceVO(
                price = MoneyVO(73945.toBigDecimal(), CurrencyVO("₽", "RUB", 9, 2)),
                priceBeforeSale = null,
                vat = "0",
                priceIndex = ProductPriceIndexVO(
                    colorIndex = PriceColorIndexVO.GREEN,
                    minPrice = null,
                    minPriceColorIndex = PriceColorIndexVO.WITHOUT_INDEX,
                    minPriceIndexValue = "",
                    minPriceSource = "",
                    minPriceSourceDescription = "",
                    minPriceSourceType = "",
                    minPriceSourceUrl = ""
                ),
                priceHint = "",
                oldPriceHint = "",
                marketingSellerPrice = null,
                marketingPrice = null
            ),
            isClickable = true,
            onAction = {}
        )
    }
}

/**
 * Exercises the strike-through branch: 1000 as the current price beside 50025 crossed out, with no
 * index label.
 */
@Composable
@Preview
private fun PricesAreHighPreview() {
    OzonTheme {
        ProductPriceIndexBlock(
            offerId = "mission-offerId",
            price = ProductDetailPriceVO(
                price = MoneyVO(1000.toBigDecimal(), CurrencyVO("₽", "RUB", 9, 2)),
                priceBeforeSale = MoneyVO(50025.toBigDecimal(), CurrencyVO("₽", "RUB", 9, 2)),
                vat = "20",
                priceIndex = null,
                priceHint = "",
                oldPriceHint = "",
                marketingSellerPrice = null,
                marketingPrice = null
            ),
            isClickable = true,
            onAction = {}
        )
    }
}

/**
 * Every optional part at once: 250 with 25000 struck through, vat "20" and a GREEN label.
 */
@Composable
@Preview
private fun PriceLowAndPriceBeforeSaleHighPreview() {
    OzonTheme {
        ProductPriceIndexBlock(
            offerId = "mission-offerId",
            price = ProductDetailPriceVO(
                price = MoneyVO(250.toBigDecimal(), CurrencyVO("₽", "RUB", 9, 2)),
                priceBeforeSale = MoneyVO(25000.toBigDecimal(), CurrencyVO("₽", "RUB", 9, 2)),
                vat = "20",
                priceIndex = ProductPriceIndexVO(
                    colorIndex = PriceColorIndexVO.GREEN,
                    minPrice = null,
                    minPriceColorIndex = PriceColorIndexVO.WITHOUT_INDEX,
                    minPriceIndexValue = "",
                    minPriceSource = "",
                    minPriceSourceDescription = "",
                    minPriceSourceType = "",
                    minPriceSourceUrl = ""
                ),
                priceHint = "",
                oldPriceHint = "",
                marketingSellerPrice = null,
                marketingPrice = null
            ),
            isClickable = true,
            onAction = {}
        )
    }
}
