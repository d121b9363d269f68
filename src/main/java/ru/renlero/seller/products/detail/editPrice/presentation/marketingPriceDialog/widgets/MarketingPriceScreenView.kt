/*
 * Lays out the marketing-price body inside the caller's column: a subtitle, a discount-on-account
 * row, then up to two price rows read from viewState.price. Both price blocks depend on the same
 * nullable price object. A null price leaves only the subtitle and discount row. A price with both
 * marketingPrice and marketingSellerPrice set stacks the buyer row, a divider and the promo price
 * row.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.paddingSymmetric
import kotlin.reflect.jvm.internal.impl.types.ListDivider
import resources.StringResources
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewState
import ru.renlero.seller.products.detail.productDetail.presentation.widgets.MarketingPriceView
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ColumnScope.MarketingPriceScreenView(
    viewState: MarketingPriceDialogViewState
) {
    columnSpacerHeight(19.dp)
    with(viewState) {
        Text(
            modifier = Modifier.paddingSymmetric(16f),
            text = stringResource(R.string.marketing_bottom_sheet_ozon_discount_subtitle),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )
        columnSpacerHeight(20.dp)
        // This row and the spacers around it draw whatever the price holds, including when the
        // price is null.
        DiscountOnAccountView(
            text = stringResource(R.string.marketing_bottom_sheet_ozon_discount)
        )
        columnSpacerHeight(20.dp)
        // The buyer price row is drawn only when marketingPrice exists; the spacer and ListDivider call
        // after it are skipped along with it.
        price?.marketingPrice?.let {
            MarketingPriceView(
                modifier = Modifier.paddingSymmetric(16f),
                textRes = R.string.product_detail_price_section_price_for_buyer,
                price = it
            )
            columnSpacerHeight(7.dp)
            ListDivider(16.dp)
        }
        // Inside run, names are looked up on the price object first and only then on viewState, so
        // the bare price further down is the price object's own member if it has one. This whole
        // block, with its 16dp spacers above and below, is skipped when price is null.
        price?.run {
            columnSpacerHeight(16.dp)
            // A set promo price takes precedence and is shown under the promo label; the plain
            // seller price row appears only when marketingSellerPrice is null.
            if (marketingSellerPrice != null) {
                MarketingPriceView(
                    modifier = Modifier.paddingSymmetric(16f),
                    textRes = R.string.product_detail_price_section_your_promo_price,
                    price = marketingSellerPrice
                )
            } else {
                MarketingPriceView(
                    modifier = Modifier.paddingSymmetric(16f),
                    textRes = R.string.product_detail_price_section_your_price,
                    price = price
                )
            }
            columnSpacerHeight(16.dp)
        }
    }
}
