/*
 * Draws the product editing form in the app theme with the sample product, empty percent, price
 * and quantity inputs, no field errors and actions ignored.
 */
package ru.renlero.seller.promos.editing.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun PromoProductContentPreview() {
    OzonTheme {
        PromoProductContent(
            product = product,
            newPercent = "",
            newPrice = "",
            newQuantity = "",
            isPercentError = false,
            isPriceError = false,
            isQuantityError = false,
            onAction = {}
        )
    }
}
