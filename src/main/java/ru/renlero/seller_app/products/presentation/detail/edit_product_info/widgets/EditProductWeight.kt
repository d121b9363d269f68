/*
 * Renders the product weight input as a row holding a numeric text field and an info icon. The
 * text is taken from viewState.productInfo on each recomposition. Every edit is normalized through
 * parseLong and reported as EditProductAction.WeightChanged, and the caller's handler is expected
 * to feed the stored value back through viewState. Tapping the icon sends OpenWeightInput, which
 * carries the field label and the weight description.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info.widgets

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.parseLong
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductAction
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductViewState
import ru.renlero.uikit.widgets.HintEditText

@Composable
fun EditProductWeight(
    viewState: EditProductViewState,
    onAction: (EditProductAction) -> Unit
) {
    val weight = rememberSaveable { mutableStateOf("") }
    // This runs on every recomposition, so the field shows productInfo.weight rather than the
    // saved value, or an empty string when productInfo or its weight is null. An edit stays on
    // screen only if the onAction handler writes it into the view state.
    weight.value = viewState.productInfo?.weight ?: ""
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HintEditText(
            modifier = Modifier
                .weight(1f),
            value = weight.value,
            label = stringResource(id = R.string.product_detail_weight_label),
            error = viewState.productInfo?.weightError,
            onValueChange = {
                // Longer input is ignored; otherwise only a parsable number is kept
                weight.value = if (it.length <= 9) {
                    // A null from parseLong clears the field. The 9-character cap limits plain
                    // digit strings to at most 999999999, which is well inside Long range. A
                    // rejected 10-character input still sends the previous value through
                    // WeightChanged.
                    it.parseLong()?.toString() ?: ""
                } else weight.value
                onAction(EditProductAction.WeightChanged(weight.value))
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
            ),
        )
        // Setting indication to null means clicking the icon shows no ripple. A click sends the
        // label resource id together with productInfo.weightDescription, or an empty string when
        // productInfo or the description is null. composed gives the remembered interaction source
        // its own composition scope for each modifier element.
        Icon(
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            onAction(
                                EditProductAction.OpenWeightInput(
                                    R.string.product_detail_weight_label,
                                    viewState.productInfo?.weightDescription ?: ""
                                )
                            )
                        }
                    )
                },
            painter = painterResource(id = R.drawable.ic_s_info),
            tint = colorResource(id = R.color.oz_gray_90),
            contentDescription = null
        )
    }
}
