/*
 * Previews the price field with exactly one below-minimum error and all other content at the
 * defaults of content().
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun OneErrorPreview() {
    OzonTheme {
        // The error list has one entry with errorId 1, so this preview shows the field carrying a
        // single error tip. Compare TwoErrorsPreview, which adds a second entry.
        PriceFieldContent(
            viewState = ProductDetailEditPriceViewState(
                content = content(
                    changedPriceErrors = listOf(
                        ProductPricesErrorUIModel.SmallerThanNeedError(
                            tipText = "Ваша цена ниже минимально допустимой, скорректируйте цену",
                            errorId = 1,
                        ),
                    ),
                ),
            ),
            onAction = {},
        )
    }
}
