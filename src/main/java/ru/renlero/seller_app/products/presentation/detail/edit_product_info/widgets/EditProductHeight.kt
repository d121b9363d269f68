/*
 * Shows a numeric height field with an info icon on the product edit screen and reports edits and
 * icon clicks through onAction. The field's text is reset from viewState.dimensions?.height on
 * every composition, so the view state decides what is shown. An edit that is not carried back in
 * the view state is replaced on the next recomposition. Clicking the icon sends
 * HeightClickedAction with the height label resource and the info text.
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
fun EditProductHeight(viewState: EditProductViewState, onAction: (EditProductAction) -> Unit) {
    var text by rememberSaveable { mutableStateOf("") }

    // Runs on each recomposition, so it overrides whatever onValueChange stored; a null dimensions
    // or height shows an empty field.
    text = viewState.dimensions?.height ?: ""

    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the field all row width the icon does not take.
        HintEditText(
            modifier = Modifier.weight(1f),
            value = text,
            label = stringResource(id = R.string.edit_product_height),
            hint = viewState.dimensions?.heightHint,
            onValueChange = { newText ->
                // Input longer than 9 characters keeps the previous value
                text = when {
                    // For example, typing a tenth digit after "123456789" is dropped and
                    // "123456789" is sent again.
                    newText.length <= 9 -> {
                        // The stored text is the parsed number's own string form, so it can differ
                        // from the typed text; a null from parseLong empties the field and sends
                        // an empty string.
                        parseLong(newText)?.toString() ?: ""
                    }
                    else -> text
                }
                onAction(EditProductAction.HeightChangedAction(text))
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
                    // composed allows remember here, so one interaction source survives
                    // recompositions of this modifier.
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(interactionSource = interactionSource, indication = null) {
                        // A missing heightInfo is sent as an empty string rather than null.
                        onAction(
                            EditProductAction.HeightClickedAction(
                                R.string.edit_product_height,
                                viewState.dimensions?.heightInfo ?: ""
                            )
                        )
                    }
                },
            tint = colorResource(id = R.color.oz_gray_90)
        )
    }
}
