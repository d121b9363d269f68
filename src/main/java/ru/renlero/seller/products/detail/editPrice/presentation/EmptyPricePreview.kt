/*
 * Previews the price field with no entered price and no update timestamp. A hint text and one
 * below-minimum error are still supplied, so the empty field is shown with its messages.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun EmptyPricePreview() {
    OzonTheme {
        // Only the named arguments are overridden. Every other field comes from the defaults of
        // content(), the same baseline that NotEmptyPricePreview uses.
        PriceFieldContent(
            viewState = ProductDetailEditPriceViewState(
                content = content(
                    changedPriceValue = null,
                    changedPriceHintText = """Ваша цена выше максимально допустимой +20 %, скорректируйте цену""",
                    changedPriceErrors = listOf(
                        ProductPricesErrorUIModel.SmallerThanNeedError(
                            tipText = "Ваша цена ниже минимально допустимой, скорректируйте цену",
                            errorId = 1,
                        ),
                    ),
                    changedPriceUpdateTimestamp = null,
                ),
            ),
            onAction = {},
        )
    }
}
