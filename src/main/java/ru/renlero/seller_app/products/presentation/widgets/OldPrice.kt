/*
 * Builds the old-price input row of the price editor: a numeric text field, an info icon and an
 * optional hint below them. The field's text is held in local saveable state, but that state is
 * reset from viewState.oldPriceInfo on every recomposition. So the state holder owns the value,
 * and each edit goes out as OldPriceChanged. The icon sends ShowInfo, and hideOldPriceHint decides
 * whether the hint is shown.
 */
package ru.renlero.seller_app.products.presentation.widgets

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.parseLongOrNull
import ru.renlero.seller_app.products.presentation.edit_price.EditPriceAction
import ru.renlero.seller_app.products.presentation.edit_price.EditPriceState

@Composable
fun OldPrice(
    viewState: EditPriceState,
    onAction: (EditPriceAction) -> Unit
) {
    val oldPrice = rememberSaveable { mutableStateOf("") }
    // This overwrites the local text on each recomposition, so a null oldPriceInfo shows an empty
    // field.
    oldPrice.value = viewState.oldPriceInfo?.value.orEmpty()
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            HintEditText(
                value = oldPrice.value,
                hint = stringResource(R.string.product_detail_edit_discount_label),
                error = viewState.oldPriceError,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                onValueChange = remember(oldPrice, onAction) {
                    { newText: String ->
                        // Обновление локального состояния цены
                        oldPrice.value = if (newText.length <= 9) {
                            parseLongOrNull(newText)?.toString().orEmpty()
                        } else {
                            oldPrice.value
                        }
                        // This is sent after every keystroke, even a rejected one, and carries the
                        // filtered text rather than the raw input.
                        onAction(EditPriceAction.OldPriceChanged(oldPrice.value))
                    }
                },
                modifier = Modifier
                    .weight(1f),
            )
            // The icon has no content description, so accessibility services have no label to
            // announce for it.
            Icon(
                painter = painterResource(R.drawable.ic_s_info),
                tint = colorResource(R.color.oz_gray_90),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .composed {
                        // Клик без ripple-эффекта
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The title is a fixed resource, and the description falls back to an
                            // empty string when there is no old price info.
                            onAction.invoke(
                                EditPriceAction.ShowInfo(
                                    R.string.product_detail_price_before_sale_title,
                                    viewState.oldPriceInfo?.description.orEmpty()
                                )
                            )
                        }
                    }
            )
        }
        if (!viewState.hideOldPriceHint) {
            PriceHint(R.string.product_detail_edit_price_old_price_hint)
        }
    }
}
