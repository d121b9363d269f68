/*
 * Draws the save button of the product edit screen and sends Save through onAction when it is
 * pressed. The button is disabled while the screen is loading or saving.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductAction
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductViewState
import ru.renlero.uikit.widgets.LargeButton
import ru.renlero.uikit.widgets.LargeButtonState

@Composable
fun EditProductSaveButton(
    viewState: EditProductViewState,
    onAction: (action: EditProductAction) -> Unit,
) {
    // Both enabled and the visual state come from this one flag, so they cannot disagree. For
    // example, isSaving true gives Disabled and enabled false.
    val isStateDisabled = viewState.isLoading || viewState.isSaving

    val buttonState = if (!isStateDisabled) {
        LargeButtonState.Primary
    } else {
        LargeButtonState.Disabled
    }

    LargeButton(
        modifier = Modifier.padding(16.dp),
        text = stringResource(R.string.product_detail_edit_price_save_button_label),
        enabled = !isStateDisabled,
        state = buttonState,
    ) {
        onAction(EditProductAction.Save)
    }
}
