/*
 * Renders the height input of the product info form: a padded row with an info icon, and a numeric
 * text field inside it. Clicking the icon sends an OnHintClick action with the field title, the
 * height hint from attribute content, and the height error and warning lists. The same lists feed
 * the row's sale and warning texts. The field shows the stored height and sends ChangeHeight on
 * every edit. Its error line prefers a non-empty server error, then a local validation flag, else
 * nothing.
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
internal fun HeightField(
    viewState: InfoViewState,
    onAction: (InfoAction) -> Unit
) {
    // Resolved here because stringResource only works in composable scope, and the non-composable
    // click lambda needs it as the dialog title.
    val title = stringResource(R.string.edit_product_height)
    RowInfoWithInfoIcon(
        modifier = Modifier.padding(
            top = 16.dp,
            start = 16.dp,
            end = 16.dp
        ),
        onInfoIconAction = {
            with(viewState) {
                // A null attributeContent gives an empty hint; a null content gives empty error
                // and warning lists.
                onAction(
                    InfoAction.OnHintClick(
                        title = title,
                        hint = attributeContent?.heightHint ?: "",
                        errors = content?.heightHintErrors.orEmpty(),
                        warnings = content?.heightHintWarnings.orEmpty()
                    )
                )
            }
        },
        saleText = viewState.content?.heightHintErrors.orEmpty(),
        warningText = viewState.content?.heightHintWarnings.orEmpty()
    ) {
        // Remembered, so it survives recomposition but starts again at 0 when the field leaves
        // composition. Example: the first focus event moves it from 0 to 1 and sends nothing;
        // every later event dispatches.
        val heightChangeCount = remember { mutableStateOf(0) }
        HintEditText(
            text = viewState.content?.height ?: "",
            hint = title,
            isActive = true,
            errorText = if (viewState.content?.heightError.isNullOrEmpty().not()) {
                // A non-empty heightError wins even when heightLocalValidError is also true.
                viewState.content?.heightError
            } else if (viewState.content?.heightLocalValidError == true) {
                // Only reached when the server error is null or empty and the local flag is
                // exactly true.
                stringResource(R.string.product_create_error_text)
            } else {
                // Null clears the error line, which includes the case where content itself is
                // null.
                null
            },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
            onTextChange = { newText ->
                onAction(InfoAction.ChangeHeight(newText))
            },
            onFocusChange = { isFocus ->
                // The first focus change is only counted; later ones resend the current value
                if (heightChangeCount.value >= 1) {
                    // isFocus is not read, so both gaining and losing focus send the stored value
                    // rather than the field's text. A null content sends an empty string.
                    onAction(InfoAction.ChangeHeight(viewState.content?.height ?: ""))
                } else heightChangeCount.value += 1
            },
            testTag = "products_edit_create_info_height_field"
        )
    }
}
