/*
 * Shows one editable barcode row: a text field with scan and clear icons, plus a remove button
 * when more than one barcode exists. The row keeps only the typed text locally. Every change,
 * scan, clear or removal is sent to the caller through onAction.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import barcode.BarCodeUpdateItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.add_barcode.AddBarcodeAction
import ru.renlero.seller_app.products.presentation.detail.widgets.TextFieldWithAction
import ru.renlero.uikit.widgets.AppIconButton
import ru.renlero.uikit.widgets.IconButtonStyle

@Composable
fun EditBarCodeItem(item: BarCodeUpdateItem, onAction: (AddBarcodeAction) -> Unit, barcodeCount: Int) {
    // Seeded from item.text and keyed on it, so later values of item.text replace what the field
    // shows.
    val state = remember(item.text) { mutableStateOf(item.text) }
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Typing sets the local state and sends ChangeText with the new text. The trailing icon
        // sends ChangeText with an empty string and leaves the local state as it is, so the field
        // empties only once the caller passes back an item whose text changed.
        TextFieldWithAction(
            modifier = Modifier.weight(1f),
            state.value,
            R.drawable.ic_scan_barcode,
            R.string.product_detail_barcode_title,
            item.hint,
            onValueChange = {
                state.value = it
                onAction(AddBarcodeAction.ChangeText(item.id, state.value))
            },
            onLeading = {
                onAction(AddBarcodeAction.Scan(item.id))
            },
            onTrailing = {
                onAction(AddBarcodeAction.ChangeText(item.id, ""))
            }
        )

        // The remove button is shown only while more than one barcode is present
        if (barcodeCount > 1) {
            // Remove carries the whole item, while the other actions carry only item.id.
            AppIconButton(
                modifier = Modifier.padding(start = 16.dp),
                style = IconButtonStyle.Default,
                iconId = R.drawable.ic_m_trash_bin
            ) { onAction(AddBarcodeAction.Remove(item)) }
        }
    }
}
