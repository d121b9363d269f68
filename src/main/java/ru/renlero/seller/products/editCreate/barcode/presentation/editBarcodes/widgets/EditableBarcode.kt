/*
 * Shows one editable barcode row: an optional error disclaimer above a text field and a trash
 * button. The field keeps its own copy of the text and reports each change to the caller as an
 * event. The scan icon, the clear action and the delete button each send their own event to the
 * caller's handler.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.editbarcode.EditBarcodeItemVO
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesEvent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.TextFieldWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonL
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
internal fun EditableBarcode(
    modifier: Modifier = Modifier,
    barcodeItem: EditBarcodeItemVO,
    onAction: (EditBarcodesEvent) -> Unit,
) {
    Column(modifier = modifier) {
        // The disclaimer and its 12-dp gap appear only when the item carries an error. With a null
        // error, the row starts at the top of the column.
        barcodeItem.error?.let {
            Disclaimer(text = it.message)
            VerticalSpacer(12)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // This state is created from barcodeItem.barcode once, on first composition, and the
            // field reads its text from it. Later changes to barcodeItem do not reset it.
            val textState = remember { mutableStateOf(barcodeItem.barcode) }

            // weight(1f) gives the field all the width left over after the trash button. The 8-dp
            // end padding is the gap between the two.
            TextFieldWithAction(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f),
                text = textState.value,
                iconResId = R.drawable.ic_scan_barcode,
                hintResId = R.string.edit_barcodes_barcode,
                onTextChange = {
                    textState.value = it
                    onAction(EditBarcodesEvent.OnEditBarcode(barcodeItem.id, it))
                },
                onAction = {
                    onAction(EditBarcodesEvent.OpenScanner(barcodeItem.id))
                },
                onActionClear = {
                    onAction(EditBarcodesEvent.OnEditBarcode(barcodeItem.id, ""))
                },
                labelText = barcodeItem.errorMessage.asString(),
            )

            // Deletion sends the whole item, while the edit and scanner events carry only the id.
            AppButtonL(
                icon = R.drawable.ic_m_trash_bin,
                onClick = {
                    onAction(EditBarcodesEvent.OnDeletingBarcode(barcodeItem))
                },
                contentColor = OzonTheme.colors.ozTextAction,
                backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
            )
        }
    }
}
