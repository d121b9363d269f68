/*
 * Lays out the price section of the product detail screen as children of the caller's Column: a
 * title with an optional edit action, the seller's price, an optional promo price, the VAT and
 * price index row, and an optional tappable buyer price. Which parts appear depends only on
 * whether marketingSellerPrice and marketingPrice are null. Every user input leaves through
 * onAction as a ProductDetailAction carrying the whole price object.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.productdetail.model.ProductDetailPriceVO

import kotlin.reflect.jvm.internal.impl.types.ListDivider

import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.TitleWithAction
import ru.renlero.uikit.widgets.ColumnSpacerHeight
import ru.renlero.uikit.widgets.RowSpacerWidth

/**
 * As a ColumnScope extension it must be called inside a Column, and each child stacks directly in
 * that column; it adds no modifier or wrapper of its own.
 */
@Composable
fun ColumnScope.ProductAdditionalPriceBlock(
    offerId: String,
    price: ProductDetailPriceVO,
    isEditable: Boolean,
    onAction: (ProductDetailAction) -> Unit
) {
    // The edit action sends offerId together with the same price object the block was drawn from,
    // and isEditable is passed through as showAction.
    TitleWithAction(
        modifier = Modifier.padding(16.dp),
        title = stringResource(R.string.product_detail_price_section_title),
        showAction = isEditable,
        actionTestTag = "products_detail_edit_price_button",
        onActionClick = { onAction(ProductDetailAction.EditPrice(offerId, price)) }
    )

    MarketingPriceView(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        textRes = R.string.product_detail_price_section_your_price,
        price = price.price,
    )

    // Если это Акция. Если это обычная цена.
    val isProductWithMarketing = price.marketingSellerPrice != null
    if (isProductWithMarketing) {
        ColumnSpacerHeight(height = 8.dp)
        ListDivider(16.dp)
        ColumnSpacerHeight(height = 8.dp)

        MarketingPriceView(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            textRes = R.string.product_detail_price_section_your_promo_price,
            price = price.marketingSellerPrice,
        )

        ColumnSpacerHeight(height = 8.dp)
        VatWithPriceIndexView(
            vatAmount = price.vat,
            priceIndex = price.priceIndex
        )
        // Uses 12 dp when a buyer-price row follows below the divider and 16 dp when the block
        // ends here; the same rule closes the plain branch.
        ColumnSpacerHeight(height = price.marketingPrice?.let { 12.dp } ?: 16.dp)
    } else {
        ColumnSpacerHeight(height = 8.dp)
        VatWithPriceIndexView(
            vatAmount = price.vat,
            priceIndex = price.priceIndex
        )
        ColumnSpacerHeight(height = price.marketingPrice?.let { 12.dp } ?: 16.dp)
    }

    // Цена для покупателя
    if (price.marketingPrice != null) {
        ListDivider(16.dp)

        // clickable comes before padding, so taps on the padded area also count, and each tap
        // sends MarketingPriceClick with the full price object.
        Row(verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .testTag("products_detail_price_block_additional_button")
                .clickable { onAction(ProductDetailAction.MarketingPriceClick(price)) }
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        ) {
            // weight(1f) gives the price text all the width left after the two icons, which keeps
            // them at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                MarketingPriceView(
                    textRes = R.string.product_detail_price_section_price_for_buyer,
                    price = price.marketingPrice,
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_m_ozon_filled),
                contentDescription = null
            )
            RowSpacerWidth(width = 4.dp)
            Image(
                painter = painterResource(R.drawable.ic_s_disclosure),
                contentDescription = null
            )
        }
    }
}
