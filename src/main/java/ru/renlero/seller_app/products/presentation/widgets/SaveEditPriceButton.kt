/*
 * Renders the save button for the price-editing screen; a press only forwards EditPriceAction.Save
 * to the caller-supplied handler.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.edit_price.EditPriceAction
import ru.renlero.uikit.widgets.LargeButton

@Composable
internal fun SaveEditPriceButton(
    onAction: (EditPriceAction) -> Unit,
) {
    // This uses a different label resource from the add-barcode save button, so the two texts can
    // differ.
    LargeButton(modifier = Modifier.padding(16.dp),
        buttonText = stringResource(R.string.product_detail_edit_price_save_button_label),
        onClick = { onAction(EditPriceAction.Save) })
}
