/*
 * Renders the main price input row with an info icon, labelled with the currency symbol. Each edit
 * dispatches InfoAction.ChangePrice. A remembered counter makes each focus change after the first
 * send the current price from viewState again. Info-icon taps send OnHintClick with the same error
 * and warning lists the row shows.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.common.RowInfoWithInfoIcon
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.HintEditText

@Composable
internal fun Price(
    viewState: InfoViewState,
    onAction: (InfoAction) -> Unit
) {
    val priceCurrency = viewState.attributeContent?.currency

    val priceTitle = stringResource(R.string.product_detail_edit_price_label, priceCurrency?.symbol.orEmpty())
    val hintErrors = viewState.content?.priceHintErrors.orEmpty()
    val hintWarnings = viewState.content?.priceHintWarnings.orEmpty()
    RowInfoWithInfoIcon(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        onInfoIconAction = {
            onAction(
                InfoAction.OnHintClick(
                    title = priceTitle,
                    hint = viewState.attributeContent?.priceHint.orEmpty(),
                    errors = hintErrors,
                    warnings = hintWarnings
                )
            )
        },
        saleText = hintErrors,
        warningText = hintWarnings
    ) {
        // Remembered inside the row content, so it survives recomposition. It only ever goes from
        // 0 to 1, which turns the first focus change into a no-op.
        val tapCount = remember { mutableStateOf(0) }
        // The error text is a non-empty priceError if there is one. If not, it is the generic
        // error text when priceLocalValidError is true; otherwise it is null. Example: priceError
        // null and the flag false give no error.
        HintEditText(
            text = viewState.content?.price.orEmpty(),
            hint = priceTitle,
            errorText = viewState.content?.priceError
                ?.takeIf { it.isNotEmpty() }
                ?: stringResource(id = R.string.product_create_error_text)
                    .takeIf { viewState.content?.priceLocalValidError == true },
            isActive = true,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = if (priceCurrency != null && priceCurrency.hasDecimalPlaces) {
                    // Decimal needs a non-null currency with decimal places. A null currency or a
                    // whole-unit currency gets NumberPassword.
                    KeyboardType.Decimal
                } else {
                    KeyboardType.NumberPassword
                },
            ),
            testTag = "products_edit_create_info_price_field",
            onTextChange = {
                onAction(InfoAction.ChangePrice(it))
            },
            onFocusChange = {
                // The first call is only counted; later calls resubmit the current price
                if (tapCount.value >= 1) {
                    // Sends the price held in viewState, not a new value. Example: with price
                    // "100" in state, a second focus change dispatches ChangePrice("100").
                    onAction(InfoAction.ChangePrice(
                        viewState.content?.price.orEmpty()
                    ))
                } else {
                    // The first focus change only moves the counter to 1 and dispatches nothing.
                    // Every later call takes the branch above.
                    tapCount.value += 1
                }
            }
        )
    }
}
