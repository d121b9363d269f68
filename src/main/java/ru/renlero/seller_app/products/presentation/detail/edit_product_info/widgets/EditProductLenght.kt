/*
 * Shows a numeric length field with an info icon on the product edit screen and sends edits and
 * icon clicks through onAction. It works the same way as the height field but reads length,
 * lengthHint and lengthInfo. It sends LengthChangedAction and LengthClickedAction. Local text is
 * overwritten from viewState.dimensions?.length each composition, so the field only keeps a value
 * the view state returns.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
fun EditProductLenght(viewState: EditProductViewState, onAction: (EditProductAction) -> Unit) {
    var text by rememberSaveable { mutableStateOf("") }

    // Overrides the value set in onValueChange on every recomposition; null dimensions or length
    // give an empty field.
    text = viewState.dimensions?.length ?: ""

    // Unlike the height row, this row has no bottom padding.
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted field fills the width left beside the icon.
        HintEditText(
            modifier = Modifier.weight(1f),
            value = text,
            label = stringResource(id = R.string.edit_product_length),
            hint = viewState.dimensions?.lengthHint,
            onValueChange = { newText ->
                // Input longer than 9 characters keeps the previous value
                text = when {
                    // Inputs of nine characters or fewer are parsed; a tenth character leaves the
                    // text as it was, and that old text is sent again.
                    newText.length <= 9 -> {
                        // The field keeps the parsed number's string form rather than the raw
                        // input; when parseLong gives null, the empty string is stored and sent.
                        parseLong(newText)?.toString() ?: ""
                    }
                    else -> text
                }
                onAction(EditProductAction.LengthChangedAction(text))
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_s_info),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                // Click without ripple indication
                .composed {
                    // composed lets remember keep one interaction source across recompositions;
                    // indication = null removes any press feedback.
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(interactionSource = interactionSource, indication = null) {
                        // The label resource goes with the info text; a null lengthInfo becomes an
                        // empty string.
                        onAction(
                            EditProductAction.LengthClickedAction(
                                R.string.edit_product_length,
                                viewState.dimensions?.lengthInfo ?: ""
                            )
                        )
                    }
                },
            tint = colorResource(id = R.color.oz_gray_90)
        )
    }
}
