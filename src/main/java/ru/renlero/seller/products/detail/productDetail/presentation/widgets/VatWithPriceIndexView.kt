/*
 * Shows a product's VAT chip and, when a price index is given, its colour index label in one
 * horizontal row, padded 16dp at the start and vertically centred.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.editPrice.presentation.widgets.PriceColorIndexLabel
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
internal fun VatWithPriceIndexView(
    vatAmount: String?,
    priceIndex: ProductPriceIndexVO?
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ChipWithText(
            text = if (vatAmount == null) {
                stringResource(R.string.product_detail_without_vat)
            } else {
                stringResource(R.string.product_detail_vat_amount, vatAmount)
            }
        )
        // The 8dp gap is added even when priceIndex is null, which leaves trailing space after the
        // chip.
        rowSpacerWidth(8.dp)
        priceIndex?.let {
            // Both the label colour and its text resource come from priceIndex.colorIndex.
            PriceColorIndexLabel(
                color = priceIndex.colorIndex,
                text = stringResource(priceIndex.colorIndex.labelForDetail)
            )
        }
    }
}
