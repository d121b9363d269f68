/*
 * Renders the product name input row: a text field inside a row that has an info icon. The field
 * takes its text and errors from viewState.content. Each edit and each info-icon tap goes up
 * through onAction as an InfoAction; the row changes no state itself.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.common.RowInfoWithInfoIcon
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.HintEditText

@Composable
internal fun Name(
    viewState: InfoViewState,
    isEditable: Boolean,
    onAction: (InfoAction) -> Unit
) {
    val errorTitle = stringResource(id = R.string.product_create_error_text)
    // Resolved during composition so the non-composable info-icon callback can capture it. The
    // same text is also the field hint.
    val title = stringResource(id = R.string.edit_product_name)

    RowInfoWithInfoIcon(
        modifier = Modifier.padding(horizontal = 16.dp),
        onInfoIconAction = {
            onAction(
                InfoAction.OnHintClick(
                    title = title,
                    hint = viewState.attributeContent?.nameHint.orEmpty(),
                    errors = viewState.content?.nameHintErrors.orEmpty(),
                    warnings = viewState.content?.nameHintWarnings.orEmpty()
                )
            )
        },
        saleText = viewState.content?.nameHintErrors.orEmpty(),
        warningText = viewState.content?.nameHintWarnings.orEmpty()
    ) {
        // The error text is picked in order. A non-empty nameError wins. If there is none,
        // errorTitle shows only when nameLocalValidError is true; otherwise the value is null.
        // Example: nameError "" with the local flag true gives errorTitle.
        HintEditText(
            text = viewState.content?.name.orEmpty(),
            errorText = viewState.content?.nameError
                ?.takeIf { it.isNotEmpty() }
                ?: errorTitle.takeIf { viewState.content?.nameLocalValidError == true },
            hint = title,
            isActive = isEditable,
            testTag = "products_edit_create_info_name_field",
            onTextChange = {
                onAction(
                    InfoAction.ChangeName(
                        name = it
                    )
                )
            }
        )
    }
}
