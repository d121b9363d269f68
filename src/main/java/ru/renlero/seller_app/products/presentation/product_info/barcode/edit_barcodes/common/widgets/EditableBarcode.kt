/*
 * Renders one editable barcode row: an optional error notice above a text field and a delete
 * button. Each user gesture becomes an EditBarcodesAction passed up through onAction, carrying
 * either the item's id or the whole item. Apart from the text value remembered below, everything
 * shown comes from the BarcodeItem the caller passes in.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.widgets.TextFieldWithAction
import ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.EditBarcodesAction
import ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.EditBarcodesAction.BarcodeChanged
import ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.EditBarcodesAction.BarcodeFocusLost
import ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.EditBarcodesAction.DeleteBarcode
import ru.renlero.uikit.widgets.AppIconButton
import ru.renlero.uikit.widgets.AppIconButtonStyle
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType
import rj.BarcodeItem

/**
 * modifier applies only to the outer column; the row, field and button each build their own
 * modifiers.
 */
@Composable
internal fun EditableBarcode(
    modifier: Modifier = Modifier,
    barcodeItem: BarcodeItem,
    onAction: (EditBarcodesAction) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The notice appears only when error is non-null and shows its message. Without an error
        // the column holds just the row, so the row moves up by the notice height plus its 16dp
        // bottom padding.
        barcodeItem.error?.let { error ->
            Disclaimer(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(),
                text = error.message,
                type = DisclaimerType.NORMAL,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The field's value is remembered with barcodeItem.barcode as key, so a later value (a
            // clear or a scan) replaces it. Because the list keys items by id, this state stays with
            // its item when the list reorders.
            val barcodeState by remember(barcodeItem.barcode) { mutableStateOf(barcodeItem.barcode) }

            // weight(1f) gives the field all the width the delete button leaves, with 16dp between
            // them. This function never writes barcodeState, so typed text reaches the caller only
            // through onSubmit. Clearing sends an empty string for the same id, and losing focus
            // sends only the id.
            TextFieldWithAction(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .weight(1f),
                value = barcodeState,
                primaryDrawableRes = R.drawable.ic_scan_barcode,
                hintTextRes = R.string.edit_barcodes_barcode,
                supportDescription = barcodeItem.hint,
                onSubmit = { newBarcode ->
                    onAction(BarcodeChanged(barcodeItem.id, newBarcode))
                },
                onLostFocus = {
                    onAction(BarcodeFocusLost(id = barcodeItem.id))
                },
                onClear = {
                    onAction(BarcodeChanged(barcodeItem.id, ""))
                },
            )
            // Delete passes the whole BarcodeItem rather than just its id, unlike the field's
            // actions.
            AppIconButton(
                style = AppIconButtonStyle.Secondary,
                icon = R.drawable.ic_m_trash_bin,
                onClick = {
                    onAction(DeleteBarcode(barcodeItem))
                },
            )
        }
    }
}
