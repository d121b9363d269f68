/*
 * Renders a padded save button for the add-barcode screen; a press only hands
 * AddBarcodeAction.Save to the caller's handler, which decides what saving means.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.add_barcode.AddBarcodeAction
import ru.renlero.uikit.widgets.LargeButton

@Composable
internal fun SaveAddBarCodeButton(
    onAction: (AddBarcodeAction) -> Unit,
) {
    // The label is read from string resources, so it follows the device locale.
    LargeButton(modifier = Modifier.padding(16.dp),
        buttonText = stringResource(R.string.product_detail_edit_save_button_label),
        onClick = { onAction(AddBarcodeAction.Save) })
}
