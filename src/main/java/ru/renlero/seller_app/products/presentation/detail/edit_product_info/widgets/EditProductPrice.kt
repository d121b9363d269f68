/*
 * Renders the price row of the product edit screen: a numeric text field and an info icon, both
 * reporting through onAction. On every recomposition the price is copied from viewState into local
 * state, so the field shows what the state holder keeps after handling PriceChanged. Input is
 * capped at 9 characters and passed through NumericParser before it is sent.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.NumericParser
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductAction
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductViewState
import ru.renlero.uikit.widgets.HintEditText

@Composable
fun EditProductPrice(
    viewState: EditProductViewState,
    onAction: (action: EditProductAction) -> Unit,
) {
    val priceState = rememberSaveable { mutableStateOf("") }

    // Overwriting here makes viewState the source of truth. A typed character stays visible only
    // if the PriceChanged handler stores it back into priceInfo. A null priceInfo clears the
    // field.
    priceState.value = viewState.priceInfo?.price ?: ""

    Row(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HintEditText(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.product_detail_edit_price_label),
            hint = viewState.priceInfo?.hint,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
            value = priceState.value,
            onValueChange = {
                priceState.value = if (it.length <= 9) {  // at most 9 digits
                    // The field holds the parsed Long's string form, not the raw input. When the
                    // parser returns null, the field becomes empty.
                    NumericParser.parseLong(it)?.toString() ?: ""
                } else {
                    // For a 10th character, as in "1234567890", the previous value is kept, and
                    // PriceChanged is still sent with that unchanged text.
                    priceState.value
                }

                onAction(EditProductAction.PriceChanged(priceState.value))
            },
        )

        // Clicks use their own interaction source and no indication, so tapping the icon shows no
        // ripple.
        Icon(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // The label resource is sent as the title, and a missing priceInfo gives an
                    // empty description.
                    onAction(
                        EditProductAction.ShowPriceHint(
                            titleId = R.string.product_detail_edit_price_label,
                            description = viewState.priceInfo?.description ?: "",
                        ),
                    )
                },
            painter = painterResource(R.drawable.ic_s_info),
            contentDescription = null,
            tint = colorResource(R.color.oz_gray_90),
        )
    }
}
