/*
 * Renders the old-price (discount) row: a numeric text field with an info icon, plus a hint line
 * below it when viewState says the old price is disabled. Input is cut to at most nine characters
 * and normalised through NumericParser.parseLong before OldPriceChanged is sent. As in the name
 * row, the field's text is copied from viewState on each recomposition. Tapping the icon sends
 * ShowOldPriceHint with the discount label and the product's old-price description.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.NumericParser
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductAction
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductViewState
import ru.renlero.seller_app.products.presentation.widgets.EditTextHint
import ru.renlero.uikit.widgets.HintEditText

@Composable
fun EditProductOldPrice(
    viewState: EditProductViewState,
    onAction: (action: EditProductAction) -> Unit,
) {
    val oldPriceState = rememberSaveable { mutableStateOf("") }
    // Overwrites the saved value on each recomposition, so the displayed price always comes from
    // viewState, or is empty when productInfo or oldPrice is null.
    oldPriceState.value = viewState.productInfo?.oldPrice.orEmpty()

    Column(modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp)) {
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            HintEditText(
                Modifier.weight(1f),
                oldPriceState.value,
                stringResource(R.string.product_detail_edit_discount_label),
                viewState.productInfo?.oldPriceHint,
                KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
            ) {
                // Input longer than nine characters is rejected by keeping the previous value. For
                // example, typing a tenth digit after "123456789" leaves "123456789". Shorter
                // input is parsed, and a null parse result becomes an empty string.
                oldPriceState.value = if (it.length <= 9) {
                    NumericParser.parseLong(it)?.toString().orEmpty()
                } else {
                    oldPriceState.value
                }
                // Sends the normalised or kept value, not the raw text. A rejected edit therefore
                // sends the previous value again.
                onAction(EditProductAction.OldPriceChanged(oldPriceState.value))
            }
            Icon(
                painter = painterResource(R.drawable.ic_s_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                    )
                    // Clickable without ripple indication
                    .composed {
                        // The remembered source keeps one interaction source per modifier
                        // instance, and indication = null disables the ripple.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // The description is taken from viewState at tap time, falling back to
                            // an empty string.
                            onAction(
                                EditProductAction.ShowOldPriceHint(
                                    title = R.string.product_detail_edit_discount_label,
                                    description = viewState.productInfo
                                        ?.oldPriceDescription
                                        .orEmpty()
                                )
                            )
                        }
                    },
                tint = colorResource(R.color.oz_gray_90),
            )
        }
        // The hint appears only while isOldPriceEnabled is false. The field above stays editable
        // either way.
        if (!viewState.isOldPriceEnabled) {
            EditTextHint(
                modifier = Modifier.padding(
                    top = 4.dp,
                    start = 12.dp,
                    end = 44.dp,
                    bottom = 0.dp,
                ),
                text = R.string.product_detail_edit_price_old_price_hint
            )
        }
    }
}
