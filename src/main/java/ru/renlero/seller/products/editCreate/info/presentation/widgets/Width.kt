/*
 * Renders the width input of the product info form, built the same way as the weight field. It
 * uses an info-icon row carrying the width error and warning hints and a numeric HintEditText
 * bound to content.width. A ChangeWidth action is sent for each edit and for every focus change
 * after the first. The info icon sends OnHintClick with the width title, the attribute's width
 * hint and the current hints.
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
fun Width(viewState: InfoViewState, onAction: (InfoAction) -> Unit) {
    // labelText holds the generic error message, used only as the fallback error when local width
    // validation fails. The field's visible hint comes from hintText.
    val labelText = stringResource(R.string.product_create_error_text)
    val hintText = stringResource(R.string.edit_product_width)
    val currentData = viewState.content
    // Absent content yields empty hint strings for both the row and the hint action.
    val widthHiSub = currentData?.widthHintErrors ?: ""
    val widthHw = currentData?.widthHintWarnings ?: ""


    RowInfoWithInfoIcon(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        onInfoIconAction = {
            onAction(InfoAction.OnHintClick(hintText, viewState.attributeContent?.widthHint ?: "", widthHiSub, widthHw))
        },
        saleText = widthHiSub,
        warningText = widthHw
    ) {
        // A per-field counter kept across recompositions, separate from the weight field's
        // counter.
        var clickCount by remember { mutableStateOf(0) }
        // errorText prefers a non-empty widthError, then the generic message when
        // widthLocalValidError is true, and otherwise null for no error.
        HintEditText(
            text = currentData?.width ?: "",
            hint = hintText,
            isActive = true,
            errorText = if (currentData?.widthError.orEmpty().isNotEmpty()) currentData?.widthError else if (currentData?.widthLocalValidError == true) labelText else null,
            onTextChange = {
                onAction(InfoAction.ChangeWidth(it))
            },
            onFocusChange = {
                // The first focus change is only counted; later ones resubmit the current value
                if (clickCount >= 1) {
                    // Resubmits the width already in state rather than new input.
                    onAction(InfoAction.ChangeWidth(currentData?.width ?: ""))
                } else {
                    clickCount++
                }
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            testTag = "products_edit_create_info_width_field"
        )
    }
}
