/*
 * Shows an editable price field with an info icon and an optional hint line, all driven by the
 * view state and reporting changes through onAction. The price text flows from the view state's
 * content into the field, and typed text goes back through currency formatting into a ChangedPrice
 * action. Tapping the icon sends OnPriceHintClick with the current label and the content's price
 * hint. The isProductAdditionalPricesEnabled flag switches the label text and the icon, adds a
 * leading spacer, and suppresses the hint line.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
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
import utils.formatPriceInput

@Composable
fun Price(viewState: ProductDetailEditPriceViewState, onAction: (ProductDetailEditPriceAction) -> Unit) {
    // This is overwritten from the view state on every recomposition, so the field always shows
    // the view state's price. Null content gives an empty string.
    val currentPrice = rememberSaveable { mutableStateOf("") }

    currentPrice.value = viewState.content?.price.orEmpty()

    val currency = viewState.content?.currency
    // The action carries the resulting value even when formatting rejected the input. In that case
    // it resends the unchanged previous price.
    val onTextValueChange: (value: String) -> Unit = { value ->
        // Without a currency the text is taken as typed; otherwise invalid input keeps the previous value
        currentPrice.value = currency?.let { value.formatPriceInput(it) ?: currentPrice.value } ?: value
        onAction(ProductDetailEditPriceAction.ChangedPrice(currentPrice.value))
    }

    val isAdditionalPrices = viewState.isProductAdditionalPricesEnabled
    // Both labels receive the currency symbol as an argument. A null currency supplies an empty
    // string instead.
    val priceLabel = when {
        isAdditionalPrices -> {
            stringResource(R.string.edit_price_your_price_label, currency?.symbol.orEmpty())
        }
        else -> {
            stringResource(R.string.product_detail_edit_price_label, currency?.symbol.orEmpty())
        }
    }

    // Only a currency whose hasDecimalPlaces is true gets the decimal keyboard. False or a null
    // currency falls back to NumberPassword, which is digits only.
    val keyboardType = when (currency?.hasDecimalPlaces) {
        true -> KeyboardType.Decimal
        else -> KeyboardType.NumberPassword
    }
    val keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType)

    // This horizontal spacer appears only in additional-prices mode and is emitted before the Row,
    // not inside it.
    if (isAdditionalPrices) {
        Spacer(modifier = Modifier.width(4.dp))
    }

    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HintEditText(
            modifier = Modifier.weight(1f),
            text = currentPrice.value,
            hint = priceLabel,
            onTextChange = onTextValueChange,
            errorText = viewState.errorDescriptionPrice,
            keyboardOptions = keyboardOptions,
            testTag = "products_detail_edit_price_field"
        )
        Icon(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .composed {
                    // Click without ripple indication
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true
                    ) {
                        // The hint is read at click time from the latest captured view state. Null
                        // content or a null hint sends an empty string.
                        val priceHint = viewState.content?.priceHint.orEmpty()
                        onAction(ProductDetailEditPriceAction.OnPriceHintClick(priceLabel, priceHint))
                    }
                },
            painter = painterResource(
                when {
                    // The filled icon variant marks additional-prices mode. Otherwise the outline
                    // icon is used.
                    isAdditionalPrices -> R.drawable.ic_s_info_filled
                    else -> R.drawable.ic_s_info
                }
            ),
            contentDescription = null,
            tint = colorResource(R.color.oz_gray_90)
        )
    }

    // The static hint is shown only while there is no price error and additional-prices mode is
    // off.
    if (!viewState.isErrorPrice && !isAdditionalPrices) {
        PriceHint(R.string.product_detail_edit_price_price_hint)
    }
}
