/*
 * Shows one barcode that cannot be edited: an optional error disclaimer, then a row with the
 * barcode text and a delete label at its right end. The caller supplies the item and the onDelete
 * callback, and the widget keeps no state of its own.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.editbarcode.EditBarcodeItemVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun NonEditableBarcode(
    modifier: Modifier = Modifier,
    barcodeItem: EditBarcodeItemVO,
    onDelete: () -> Unit
) {
    Column(modifier = modifier) {
        // The disclaimer and its 12-unit spacer appear only when the item has an error; with a
        // null error the row sits at the top of the column.
        barcodeItem.error?.let { error ->
            Disclaimer(text = error.message)
            columnSpacerHeight(12)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weight 1f gives the barcode all width the delete label leaves, so a long barcode
            // wraps instead of pushing the label out.
            Text(
                text = barcodeItem.barcode,
                style = OzonTheme.typography.bodyL,
                color = OzonTheme.colors.ozTextPrimary,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f)
            )
            // Tapping the label only calls onDelete; removing the item is up to the caller.
            Text(
                text = stringResource(id = R.string.edit_barcodes_delete),
                style = OzonTheme.typography.bodyL,
                color = OzonTheme.colors.ozAccentPrimary,
                // Click without ripple
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDelete
                )
            )
        }
    }
}
