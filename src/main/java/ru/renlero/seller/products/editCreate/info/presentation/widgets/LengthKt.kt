/*
 * Renders the length input of the product info form using the same row-and-field layout as the
 * other dimension fields. The error text and the hint error and warning lists are read once per
 * composition at the top. Both the info-icon action and the row's sale and warning texts use these
 * values, so the dialog and the row always show the same lists. The numeric field sends
 * ChangeLength on every edit. After its first focus event, it resends the stored length.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
internal fun LengthField(
    viewState: InfoViewState,
    onAction: (InfoAction) -> Unit
) {
    // Shown only when the server error is empty and the local validation flag is set.
    val lengthErrorTitle = stringResource(R.string.product_create_error_text)
    val title = stringResource(R.string.edit_product_length)
    // A null content gives empty lists here, so neither the row nor the hint dialog ever receives
    // null.
    val lengthHintErrors = viewState.content?.lengthHintErrors.orEmpty()
    val lengthHintWarnings = viewState.content?.lengthHintWarnings.orEmpty()
    RowInfoWithInfoIcon(
        modifier = Modifier.
        padding(
        top = 16.dp,
        start = 16.dp,
        end = 16.dp
        ),
        onInfoIconAction = {
            with(viewState) {
                // The click lambda sends the lists captured in the latest composition, and a null
                // attributeContent gives an empty lengthHint.
                onAction(
                    InfoAction.OnHintClick(
                        title = title,
                        hint = attributeContent?.lengthHint ?: "",
                        errors = lengthHintErrors,
                        warnings = lengthHintWarnings
                    )
                )
            }
        },
        saleText = lengthHintErrors,
        warningText = lengthHintWarnings
    ) {
        // Remembered, so it survives recomposition but resets to 0 if the field leaves
        // composition; the first focus event only increments it.
        val lengthChangeCount = remember { mutableStateOf(0) }
        HintEditText(
            text = viewState.content?.length ?: "",
            hint = title,
            isActive = true,
            errorText = if (viewState.content?.lengthError.isNullOrEmpty().not()) {
                // A non-empty lengthError takes precedence over lengthLocalValidError.
                viewState.content?.lengthError
            } else if (viewState.content?.lengthLocalValidError == true) {
                lengthErrorTitle
            } else {
                // No error is shown when content is null or neither error condition holds.
                null
            },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
            onTextChange = { newText ->
                onAction(InfoAction.ChangeLength(newText))
            },
            onFocusChange = { isFocus ->
                // The first focus change is only counted; later ones resend the current value
                if (lengthChangeCount.value >= 1) {
                    // isFocus is ignored, so both focus gain and focus loss after the first event
                    // resend the stored length, or an empty string when content is null.
                    onAction(InfoAction.ChangeLength(viewState.content?.length ?: ""))
                } else lengthChangeCount.value += 1
            },
            testTag = "products_edit_create_info_length_field"
        )
    }
}
