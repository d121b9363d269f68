/*
 * Renders the product category field of the info form as a dropdown row with an info icon. Its
 * hint, error and warning texts come from InfoViewState, and user input goes back as InfoAction
 * values through onAction. Tapping the icon forwards the hint texts, and tapping the dropdown may
 * request a load.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.common.RowInfoWithInfoIcon
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.DrawableIcon
import ru.renlero.uikit.widgets.HintDropDown

@Composable
internal fun Category(
    viewState: InfoViewState,
    enabled: Boolean,
    onAction: (InfoAction) -> Unit
) {
    // Resolved once so the same string serves as the hint dialog's title and the dropdown
    // placeholder.
    val title = stringResource(id = R.string.edit_product_category)
    RowInfoWithInfoIcon(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .testTag("products_edit_create_info_category_field"),
        onInfoIconAction = {
            onAction.invoke(
                InfoAction.OnHintClick(
                    title,
                    viewState.attributeContent?.categoryIdHint ?: "",
                    viewState.content?.categoryIdHintErrors ?: "",
                    viewState.content?.categoryIdHintWarnings ?: ""
                )
            )
        },
        saleText = viewState.content?.categoryIdHintErrors ?: "",
        warningText = viewState.content?.categoryIdHintWarnings ?: ""
    ) {
        // Server error text takes priority over local validation. For example, an empty
        // categoryError with categoryLocalValidError true yields the generic error string, and
        // neither set yields null, so isError is false.
        val categoryError = if (viewState.content?.categoryError.isNullOrEmpty().not()) {
            viewState.content?.categoryError
        } else if (viewState.content?.categoryLocalValidError == true) {
            stringResource(id = R.string.product_create_error_text)
        } else null
        HintDropDown(
            text = viewState.categoryTree,
            hint = title,
            isError = categoryError != null,
            isActive = enabled,
            icon = DrawableIcon.ChevronDown,
        ) {
            // Load is sent only when the category tree is enabled and the field is active;
            // otherwise the tap does nothing.
            if (viewState.categoryTreeEnabled) {
                if (enabled) onAction(InfoAction.Load)
            }
        }
    }
}
