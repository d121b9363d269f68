/*
 * Previews the price field with two errors at once, one below-minimum and one commission-above.
 * Everything else stays at the defaults of content().
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun TwoErrorsPreview() {
    OzonTheme {
        // The first error passes its own errorModifier, which adds 8 dp of top padding to that
        // error alone. The second error supplies both text and tipText, here the same string. The
        // two errors use distinct errorIds, 1 and 2, so each entry in the list has its own id.
        PriceFieldContent(
            viewState = ProductDetailEditPriceViewState(
                content = content(
                    changedPriceErrors = listOf(
                        ProductPricesErrorUIModel.SmallerThanNeedError(
                            tipText = "Ваша цена ниже минимально допустимой, скорректируйте цену",
                            errorModifier = Modifier.padding(top = 8.dp),
                            errorId = 1,
                        ),
                        ProductPricesErrorUIModel.CommissionAboveError(
                            text = """Ваша цена выше максимально допустимой +20 %, скорректируйте цену""",
                            tipText = """Ваша цена выше максимально допустимой +20 %, скорректируйте цену""",
                            errorId = 2,
                        ),
                    ),
                ),
            ),
            onAction = {},
        )
    }
}
