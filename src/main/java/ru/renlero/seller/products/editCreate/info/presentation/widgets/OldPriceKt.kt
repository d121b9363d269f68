/*
 * Renders the price-before-discount input row, with a label that carries the currency symbol from
 * attributeContent. Two flags choose the hint resource: isErrorOldPrice and priceBeforeSaleError.
 * The currency's hasDecimalPlaces chooses the keyboard type. Edits and info-icon taps go up
 * through onAction as InfoAction values.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.common.RowInfo
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.HintEditText

@Composable
internal fun OldPrice(
    viewState: InfoViewState,
    onAction: (InfoAction) -> Unit
) {
    // Null while isErrorOldPrice is set, so no hint resource reaches the row in that state.
    val oldPriceHintRes = if (!viewState.isErrorOldPrice) R.string.product_detail_edit_price_old_price_hint else null
    val oldPriceCurrency = viewState.attributeContent?.currency

    // With no currency, orEmpty passes an empty symbol argument into the formatted label.
    val discountTitle = stringResource(R.string.product_detail_edit_discount_label, oldPriceCurrency?.symbol.orEmpty())
    // Read once, so the row's texts and the info-icon action carry the same lists.
    val hintErrors = viewState.content?.priceBeforeSaleHintErrors.orEmpty()
    val hintWarnings = viewState.content?.priceBeforeSaleHintWarnings.orEmpty()
    RowInfo(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        // The hint is only shown while there is no error for the field
        hintRes = if (viewState.content?.priceBeforeSaleError == null) oldPriceHintRes else null,
        saleText = hintErrors,
        warningText = hintWarnings,
        onInfoIconAction = {
            onAction(
                InfoAction.OnHintClick(
                    title = discountTitle,
                    hint = viewState.attributeContent?.priceBeforeSaleHint.orEmpty(),
                    errors = hintErrors,
                    warnings = hintWarnings
                )
            )
        },
    ) {
        // Unlike the name and price fields, errorText comes straight from priceBeforeSaleError,
        // with no fallback to local validation.
        HintEditText(
            text = viewState.content?.priceBeforeSale.orEmpty(),
            hint = discountTitle,
            errorText = viewState.content?.priceBeforeSaleError,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = if (oldPriceCurrency != null && oldPriceCurrency.hasDecimalPlaces) {
                    // Chosen only when the currency is non-null and reports decimal places. In
                    // every other case, a null currency included, NumberPassword is used.
                    KeyboardType.Decimal
                } else {
                    KeyboardType.NumberPassword
                },
            ),
            testTag = "products_edit_create_info_old_price_field",
            onTextChange = {
                onAction(InfoAction.ChangeOldPrice(it))
            }
        )
    }
}
