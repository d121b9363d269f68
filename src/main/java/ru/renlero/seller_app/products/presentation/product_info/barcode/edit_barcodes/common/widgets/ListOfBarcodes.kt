/*
 * Shows the barcodes in a lazily built vertical list. For each item it picks either an editable
 * row that forwards every action to onAction, or a read-only row whose click only deletes the
 * barcode.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.EditBarcodesAction
import ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.EditBarcodesAction.DeleteBarcode
import rj.BarcodeItem

/**
 * The opt-in is needed for animateItemPlacement, which this foundation API marks experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ListOfBarcodes(
    barcodes: List<BarcodeItem>,
    onAction: (EditBarcodesAction) -> Unit,
) {
    // The 80dp bottom padding leaves empty space after the last row, so that row can scroll higher
    // than the list's end.
    LazyColumn(
        contentPadding = PaddingValues(bottom = 80.dp),
    ) {
        // Keying by id lets Compose match each row, and its remembered state, across list changes
        // and animate moves. Ids must be unique within barcodes, because LazyColumn rejects
        // duplicate keys.
        items(barcodes, key = { barcode -> barcode.id }) { barcode ->
            if (barcode.isEditable) {
                EditableBarcode(
                    modifier = Modifier
                        .padding(16.dp)
                        .animateItemPlacement(),
                    barcodeItem = barcode,
                    onAction = onAction,
                )
            } else {
                NonEditableBarcode(
                    modifier = Modifier
                        .padding(16.dp)
                        .animateItemPlacement(),
                    barcodeItem = barcode,
                    onClick = { onAction(DeleteBarcode(barcode)) },
                )
            }
        }
    }
}
