/*
 * Renders the weight input of the product info form inside a row that carries an info icon, error
 * hint text and warning text. The numeric field shows content.weight and sends each edit as
 * InfoAction.ChangeWeight. Its error message is chosen from weightError or the local validation
 * flag. Tapping the icon sends OnHintClick with the label, the attribute's weight hint and the
 * current error and warning hints. A remembered counter makes every focus change after the first
 * resend the stored weight.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
fun Weight(viewState: InfoViewState, onAction: (InfoAction) -> Unit) {
    val errorText = stringResource(R.string.product_create_error_text)
    val labelText = stringResource(R.string.product_detail_weight_label)
    val currentData = viewState.content
    // Missing content or hints fall back to empty strings, which are passed both to the row and to
    // the hint action.
    val weightHiSub = currentData?.weightHintErrors ?: ""
    val weightHw = currentData?.weightHintWarnings ?: ""


    RowInfoWithInfoIcon(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        onInfoIconAction = {
            onAction(InfoAction.OnHintClick(labelText, viewState.attributeContent?.weightHint ?: "", weightHiSub, weightHw))
        },
        saleText = weightHiSub,
        warningText = weightHw
    ) {
        // Held in remember so the count survives recomposition. It restarts at zero when this
        // content leaves and re-enters composition.
        var clickCount by remember { mutableStateOf(0) }

        // Error priority: a non-empty weightError is shown as is; otherwise weightLocalValidError
        // == true shows the generic error text; otherwise null means no error. For example, an
        // empty weightError with the local flag true yields errorText.
        HintEditText(
            text = currentData?.weight ?: "",
            hint = labelText,
            isActive = true,
            errorText = (if (currentData?.weightError.orEmpty()
                    .isNotEmpty()
            ) currentData?.weightError
            else if (currentData?.weightLocalValidError == true) errorText else null),
            onTextChange = {
                onAction(InfoAction.ChangeWeight(it))
            },
            onFocusChange = {
                // The first focus change is only counted; later ones resubmit the current value
                if (clickCount >= 1) {
                    // Sends the weight already held in state, not new input, so the handler
                    // reprocesses the current value on each later focus change.
                    onAction(InfoAction.ChangeWeight(currentData?.weight ?: ""))
                } else {
                    clickCount++
                }
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            testTag = "products_edit_create_info_weight_field"
        )
    }
}
