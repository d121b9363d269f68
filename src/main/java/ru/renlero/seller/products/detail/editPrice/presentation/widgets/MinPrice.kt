/*
 * Renders the minimum-price row of the price edit screen: a text field bound to the view state, an
 * info icon that sends a hint action, and a helper hint under the row when there is no min-price
 * error. Typed text is passed through the currency-aware formatter and sent up as ChangedMinPrice.
 * The view state is the source of truth, because every composition copies its minPrice back into
 * the field.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import utils.formatPriceInput
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceAction
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.PriceHint
import ru.renlero.uikit.widgets.HintEditText

@Composable
fun MinPrice(
    viewState: ProductDetailEditPriceViewState,
    onAction: (ProductDetailEditPriceAction) -> Unit
) {
    // Each composition overwrites the saved value with the view state's minPrice, or an empty
    // string when content is null. The field therefore shows whatever the state holder stored
    // after ChangedMinPrice, not only what was typed.
    val minPrice = rememberSaveable { mutableStateOf("") }
    minPrice.value = viewState.content?.minPrice.orEmpty()

    val price = viewState.content?.currency
    // The currency symbol goes into the label. When the currency is null, an empty string is used
    // instead.
    val priceHint = stringResource(R.string.edit_price_min_price_label, price?.symbol.orEmpty())

    // Decimal is used only when the currency reports decimal places. A null currency or a currency
    // without decimal places falls back to NumberPassword, a digits-only pad.
    val keyBoard = KeyboardOptions.Default.copy(
        keyboardType = if (price?.hasDecimalPlaces == true) KeyboardType.Decimal else KeyboardType.NumberPassword
    )
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
    ) {
        // With a known currency, input for which formatPriceInput returns null leaves the previous
        // text in place, and that unchanged text is still sent in ChangedMinPrice. Without a
        // currency, the raw text is stored and sent.
        HintEditText(
            text = minPrice.value,
            hint = priceHint,
            modifier = Modifier.weight(1f),
            keyboardOptions = keyBoard,
            errorText = viewState.errorDescriptionMinPrice,
            testTag = "products_detail_edit_price_min_price_field",
            onTextChange = { value ->
                minPrice.value = if (price != null) value.formatPriceInput(price) ?: minPrice.value else value
                onAction(ProductDetailEditPriceAction.ChangedMinPrice(minPrice.value))
            }
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_s_info_filled),
            contentDescription = null,
            tint = colorResource(id = R.color.oz_gray_90),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .composed {
                    // composed gives remember a composition scope, so the interaction source
                    // survives recomposition. indication = null removes the press feedback.
                    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        // Sends the OnOldPriceHintClick action, with this field's label as the
                        // title and minPriceHint, or an empty string, as the body.
                        onAction(ProductDetailEditPriceAction.OnOldPriceHintClick(
                            title = priceHint,
                            hint = viewState.content?.minPriceHint.orEmpty()
                        ))
                    }
                },
        )
    }

    // The static hint is left out while isErrorMinPrice is set.
    if (!viewState.isErrorMinPrice) {
        PriceHint(hintRes = R.string.edit_price_min_price_hint)
    }
}
