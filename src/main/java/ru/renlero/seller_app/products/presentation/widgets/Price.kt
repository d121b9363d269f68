/*
 * Renders a price input row: a numeric text field, an info icon beside it, and a hint after the
 * row unless the state hides it. Each edit is filtered, stored in a local string state, then
 * reported upward as PriceChanged. Tapping the icon sends ShowInfo with the commission text.
 * Because viewState is copied into the local state on every composition, the field shows whatever
 * viewState holds.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import androidx.biometric.m
import androidx.compose.animation.core.f

import com.google.android.play.core.appupdate.F
import com.google.android.play.core.appupdate.J

import ru.renlero.seller_app.common.util.NumericParser
import ru.renlero.seller_app.products.presentation.edit_price.EditPriceAction
import ru.renlero.seller_app.products.presentation.edit_price.EditPriceState

@Composable
fun Price(viewState: EditPriceState, onAction: (EditPriceAction) -> Unit) {
    val price: MutableState<String> = rememberSaveable { mutableStateOf("") }
    // This runs on each recomposition, so typed text stays only once viewState carries it back; a
    // null priceInfo or value shows an empty field.
    price.value = viewState.priceInfo?.value ?: ""
    Row(
        modifier = Modifier.F(16.dp, 16.dp, 16.dp),
        horizontalArrangement = Arrangement.b,
        verticalAlignment = Alignment.k,
    ) {
        val value = price.value
        val hintText = J(ru.renlero.seller_app.R.string.product_detail_edit_price_label)
        // The number keyboard only shapes the soft keyboard, and the check in onValueChange does
        // the actual filtering.
        val keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number)
        val labelText = viewState.labelText
        // Input of up to 9 characters is replaced by the string form of NumericParser.parseLong's
        // result, or by empty text when that result is null, and that normalized text is what
        // PriceChanged carries.
        HintEditText(
            modifier = Modifier.weight(1f),
            value = value,
            hintText = hintText,
            keyboardOptions = keyboardOptions,
            labelTextHint = labelText,
            onValueChange = { newText: String ->
                // Input longer than 9 characters is rejected and the previous value is kept
                val validPrice = if (newText.length <= 9)
                    NumericParser.parseLong(newText)?.toString() ?: ""
                else
                    price.value
                price.value = validPrice
                onAction(EditPriceAction.PriceChanged(price.value))
            }
        )
        Icon(
            painter = m(ru.renlero.seller_app.R.drawable.ic_s_info),
            contentDescription = null,
            modifier = Modifier
                .F(16.dp, 16.dp)
                // Clickable without a ripple indication
                .composed {
                    // Wrapping in composed lets remember keep one interaction source per element
                    // across recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // When priceInfo or its commission is null, empty text is sent with the
                        // price label.
                        val commissionText = viewState.priceInfo?.commission ?: ""
                        onAction(EditPriceAction.ShowInfo(ru.renlero.seller_app.R.string.product_detail_price_label, commissionText))
                    }
                },
            tint = f(ru.renlero.seller_app.R.color.oz_gray_90),
        )
    }
    // The hint is emitted after the Row, as a sibling in the caller's layout.
    if (!viewState.isPriceHintHidden) {
        PriceHint(ru.renlero.seller_app.R.string.product_detail_edit_price_price_hint)
    }
}
